/*
 * Lists image folders for the picker: each row shows a folder's display name, its image count and
 * its first image as cover. Folder names and the images in each folder come from an AlbumHelper.
 * Until setFolderManager is called, the list is empty and getCount is zero.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.component.AlbumHelper;
import com.bj58.common.component.IMImageView;
import com.bj58.common.component.IMTextView;
import com.bj58.common.component.ImagePathHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class PictureFolderAdapter extends BaseAdapter {

    private Context context;
    private AlbumHelper folderManager;
    private List<String> folders;
    /**
     * Default image options used for the cover thumbnails.
     */
    private DisplayImageOptions options = ImageOptions.getDefaultOptions();

    public PictureFolderAdapter(Context context) {
        this.context = context;
        this.folderManager = new AlbumHelper();
        this.folders = new ArrayList<String>();
    }

    /**
     * Replaces the helper and takes its folder names as the list that getCount, getItem and
     * getView read.
     */
    public void setFolderManager(AlbumHelper folderManager) {
        this.folderManager = folderManager;
        this.folders = this.folderManager.getFolderNames();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_activity_select_picture_folder_item, null);
            holder = new FolderViewHolder();
            holder.nameView = (IMTextView) convertView.findViewById(R.id.tv_folder_name);
            holder.countView = (IMTextView) convertView.findViewById(R.id.tv_folder_images_count);
            holder.coverView = (IMImageView) convertView.findViewById(R.id.iv_folder);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        String path = folders.get(position);
        // The shown name comes from the helper's display-name rule, not from the raw path.
        String name = AlbumHelper.getFolderDisplayName(context, path);
        holder.nameView.setText(name);
        List<ImagePathHolder> files = folderManager.getImages(path);
        // The path variable is reused to hold the cover image path; count stays 0 when the helper
        // has no image list for the folder.
        int count = 0;
        if (files != null) {
            count = files.size();
            path = files.get(0).getPath();
        } else {
            path = null;
        }
        // Shown in brackets, e.g. 12 images gives "(12)".
        holder.countView.setText("(" + count + ")");
        // The cover is the folder's first image, loaded as a local file.
        ImageLoader.getInstance().displayImage("file://" + path, holder.coverView, options);
        return convertView;
    }

}
