/*
 * Shows a grid of picked pictures in three equal square cells per row, and supports reordering
 * them. The constructor derives the cell size from the screen width, and getView applies it to
 * each newly inflated cell. getView loads each path through ImageLoader and hides the cell at
 * selectedPosition. Reordering uses moveItem on the shared list plus setSelectedPosition, which
 * triggers a redraw. A callback must be registered with setOnLastItemListener before the grid
 * draws, because binding the last position invokes it.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.component.IMImageView;
import com.bj58.common.component.JobCompanySelectCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Collections;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> pictures;
    /**
     * -1 matches no position, so no cell is hidden until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private JobCompanySelectCallback callback;
    private DisplayImageOptions imageOptions = ImageOptions.getPictureOptions();
    /**
     * Width and height in pixels of each square cell, computed once in the constructor.
     */
    private int itemSize;

    public ImageGridAdapter(Context context, ArrayList<String> pictures) {
        this.context = context;
        this.pictures = pictures;
        int verticalSpace = dpToPx(10);

        //根据展示布局的margin以及间隔来确定展示宽度
        int horizontalPadding = dpToPx(15);
        int avialbeWidth = context.getResources().getDisplayMetrics().widthPixels - horizontalPadding*2 -
                verticalSpace*2;
        // Example: on a 1080-pixel-wide screen at density 3, the padding is 45 pixels and the
        // spacing 30 pixels, so (1080 - 90 - 60) / 3 gives cells of 310 pixels.
        itemSize = avialbeWidth /3;
    }

    private int dpToPx(float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_company_item_select_picture_view, null);
            holder = new ImageGridHolder();
            holder.image = (IMImageView) convertView.findViewById(R.id.select_picture);
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            holder.image.setLayoutParams(params);
        } else {
            holder = (ImageGridHolder) convertView.getTag();
        }
        String path = pictures.get(position);
        if ("DEFAULT".equals(path)) {
            ImageLoader.getInstance().displayImage("drawable://2130837563", holder.image, imageOptions);
        } else if(path.contains("http://")) {
            ImageLoader.getInstance().displayImage(path, holder.image, imageOptions);
        } else {
            ImageLoader.getInstance().displayImage("file://" + path, holder.image, imageOptions);
        }
        // The tag is set here so that newly built cells carry their holder when they are later
        // reused.
        convertView.setTag(holder);

        if(position == selectedPosition) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        // Fires every time the last position is bound, which can happen repeatedly as the grid
        // redraws.
        if(position == pictures.size() -1) {
            callback.onConfirm();
        }
        return convertView;
    }

    public void setPictures(ArrayList<String> data) {
        if(data != null) {
            this.pictures = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Moves the item at startPosition to endPosition by swapping it with each neighbour in turn,
     * which shifts the items in between by one place. For example, moving index 0 to 2 in [A, B,
     * C] gives [B, C, A]. It does not notify the grid.
     */
    public void moveItem(int startPosition, int endPosition) {
        String item  = pictures.get(startPosition);
        if(startPosition < endPosition) {
            for(int i = startPosition; i < endPosition;i++) {
                Collections.swap(pictures,i,i + 1);
            }
        } else if(startPosition > endPosition){
            for(int i = startPosition;i > endPosition;i--) {
                Collections.swap(pictures,i,i - 1);
            }
        }
        pictures.set(endPosition,item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnLastItemListener(JobCompanySelectCallback callback) {
        this.callback = callback;
    }
}
