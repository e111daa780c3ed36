/*
 * Full-screen picker for device images: it queries MediaStore for all images, newest first,
 * attaches thumbnail paths, and shows them in a grid where the user checks pictures up to
 * maxCount. The selection lives in selectedPaths, and the grid's check marks are the holders'
 * cached flags. markSelected and setItemChecked keep the two aligned, and the preview reports its
 * checks back through onImageChecked. The left button opens a folder chooser, whose result either
 * reloads the pictures or closes this screen. Completing returns the selection with result code
 * 51201 under "dataList".
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.component.AlbumHelper;
import com.bj58.common.component.IMTextView;
import com.bj58.common.component.ImagePathHolder;
import com.bj58.common.component.LocalImageActionCallback;
import com.bj58.common.component.LocalImageView;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.ImageGridAdapter2;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.common.utils.ImageOptions;
import com.prinera.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectPictureActivity extends BaseActivity implements View.OnClickListener, LocalImageActionCallback {

    private GridItemClickListener selectListener;
    private GridView gridView;
    private ImageGridAdapter2 gridAdapter;
    private TextView leftView;
    private TextView rightView;
    private TextView titleView;
    /** 最多只能选择多少张图片 */
    private int maxCount = 1;
    boolean finished = false;

    private IMTextView reviewView;
    private IMTextView completeView;
    // 已选的图片
    private ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Grid items: remotePath is the image file path, localPath its thumbnail, and cached marks
     * whether the item is checked.
     */
    private ArrayList<ImagePathHolder> pictureList = new ArrayList<ImagePathHolder>();

    private String title;
    AlbumHelper folderLoader;

    String folderPath;

    private WeakReference<LocalImageView> previewRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle configBundle = intent.getExtras();

        if (intent.hasExtra("SIZE")) {
            maxCount = configBundle.getInt("SIZE", 1);
        }

        // The preselected list is used only when it is present and really an ArrayList; otherwise
        // the empty default stays.
        if (intent.hasExtra("SELECTED_PICTURE") && configBundle.getSerializable("SELECTED_PICTURE") != null
                && configBundle.getSerializable("SELECTED_PICTURE") instanceof ArrayList) {
            selectedPaths = (ArrayList<String>) configBundle.getSerializable("SELECTED_PICTURE");
        }
        if (intent.hasExtra("FOLDER_PATH")) {
            folderPath = configBundle.getString("FOLDER_PATH");
        }
        if (intent.hasExtra("TITLE")) {
            title = configBundle.getString("TITLE");
        }

        setupGridView();
    }

    @Override
    protected void setupContentView() {
        setContentView(R.layout.common_activity_select_picture);
    }

    @Override
    protected void setupViews() {

        // On KitKat and later the header strip is sized to the status bar height.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_select_pic);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll.getLayoutParams();
            params.height = getStatusBarHeight();
            ll.setLayoutParams(params);
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        leftView = (TextView) findViewById(R.id.left_tv);
        rightView = (TextView) findViewById(R.id.right_tv);
        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        titleView.setText("所有图片");
        leftView.setText("返回");
        rightView.setText("取消");
        backView.setVisibility(View.GONE);
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupListeners() {
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {

    }

    private void setupGridView() {
        selectListener = new GridItemClickListener(this);
        gridAdapter = new ImageGridAdapter2(this, pictureList, selectListener);
        gridView = (GridView) findViewById(R.id.select_picture_grid_view);
        ImageOptions.applyTo(gridView);
        gridView.setAdapter(gridAdapter);
        loadPictures();
        initButtons();
    }

    private void markSelected() {
        if (pictureList != null && selectedPaths != null) {
            for (ImagePathHolder h : pictureList) {
                String key = h.remotePath;
                // The check state is rebuilt from selectedPaths each time a new picture list
                // arrives, because the holders are fresh objects.
                if (selectedPaths.contains(h.remotePath)) {
                    h.cached = true;
                }
            }
        }
    }

    private void initButtons() {
        reviewView = (IMTextView) findViewById(R.id.review);
        completeView = (IMTextView) findViewById(R.id.complete);
        reviewView.setOnClickListener(this);
        completeView.setOnClickListener(this);
        refreshCompleteButton();
    }

    private void refreshCompleteButton() {
        // Both buttons are disabled while nothing is selected. The label shows the count against
        // the limit, for example "(3/9)" with three of nine chosen.
        boolean enabled = selectedPaths.size() > 0;
        reviewView.setEnabled(enabled);
        completeView.setEnabled(enabled);
        completeView.setText(getResources().getString(R.string.complete) + "(" + selectedPaths.size() + "/" + maxCount + ")");

        if (enabled) {
            reviewView.setTextColor(getResources().getColor(R.color.hard_gray_text));
            completeView.setTextColor(getResources().getColor(R.color.blue_title_bar));
        } else {
            reviewView.setTextColor(getResources().getColor(R.color.hard_gray_alpha_text));
            completeView.setTextColor(getResources().getColor(R.color.btn_stroke_blue));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the folder chooser started in onClick are handled. One result code
        // closes this screen and the other reloads the pictures, applying the returned folder path
        // and title if present.
        if (requestCode != 52901) {
            return;
        }
        switch (resultCode) {
            case 163401:
                finish();
                break;

            case 153601:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (data.hasExtra("FOLDER_PATH")) {
                        folderPath = bundle.getString("FOLDER_PATH");
                    }
                    if (data.hasExtra("TITLE")) {
                        title = bundle.getString("TITLE");
                        if (title != null) {
                            titleView.setText(title);
                        }
                    }
                    loadPictures();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int reqCode) {
        super.startActivityForResult(intent, reqCode);
        // Every activity started from here, including the folder chooser, gets the slide
        // animation.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.review:
                openPreview(selectedPaths, 0);
                break;

            case R.id.complete:
                finishWithSelection();
                break;

            case R.id.left_tv:
                Intent intent = new Intent(SelectPictureActivity.this, SelectPictureFolderActivity.class);
                startActivityForResult(intent, 52901);
                break;

            case R.id.right_tv:
                finish();
                break;
            default:
                break;
        }
    }

    void openPreview(ArrayList<String> selectedPaths, int index) {
        if (selectedPaths == null || selectedPaths.size() == 0) {
            return;
        }

        try {
            // The preview gets the list to show and this activity's own selection list, plus the
            // limit, in select mode. Any exception while building or showing it is caught and
            // nothing is shown.
            LocalImageView preview = new LocalImageView();
            previewRef = new WeakReference<LocalImageView>(preview);
            preview.setMode("SELECT_MODE");
            preview.setImages(selectedPaths, this.selectedPaths, maxCount);
            preview.setInitialPosition(index);
            preview.show(getSupportFragmentManager());

        } catch (Exception e) {
        }

    }

    /**
     * 选择图片.
     */
    boolean selectItem(int position) {
        boolean result = true;
        // When the limit is reached, the adapter's multi-select is switched off, a toast names the
        // limit, and false tells the caller not to check the item. Example: with maxCount 9 and
        // nine selected, the tenth is refused.
        if (selectedPaths.size() >= maxCount) {
            gridAdapter.setMultiSelect(false);
            ToastUtils.show(this, "只能选择" + maxCount + "张图片");
            result = false;
        } else {
            gridAdapter.setMultiSelect(true);
            String path = pictureList.get(position).remotePath;
            selectedPaths.add(path);
            refreshCompleteButton();
            result = true;
        }
        return result;
    }

    void deselectItem(int position) {
        String path = pictureList.get(position).remotePath;
        // Only the first equal path is removed, and the button is refreshed only when a match is
        // found.
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (selectedPaths.get(i).equals(path)) {
                selectedPaths.remove(i);
                refreshCompleteButton();
                break;
            }
        }
    }

    private void finishWithSelection() {

        // With nothing selected, the complete action does nothing.
        if (selectedPaths == null || selectedPaths.size() == 0) {
            return;
        }

        Intent returnData = new Intent();

        Bundle b = new Bundle();
        b.putStringArrayList("dataList", selectedPaths);
        returnData.putExtras(b);
        SelectPictureActivity.this.setResult(51201, returnData);
        SelectPictureActivity.this.finish();
    }

    @Override
    public void onImageChecked(String path, boolean checked) {
        // Ignored unless a preview is still alive, since the result is pushed back to it.
        if (pictureList == null || previewRef == null || previewRef.get() == null) {
            return;
        }
        int index = indexOfPath(path);
        // A path that is not in the current grid, for example one from another folder, is edited
        // in selectedPaths directly under the same limit. Grid paths go through selectItem or
        // deselectItem so the check mark is updated too.
        if (index < 0) {
            if (checked) {
                if (selectedPaths.size() >= maxCount) {
                    ToastUtils.show(this, "只能选择" + maxCount + "张图片");
                    return;
                }
                selectedPaths.add(path);
            } else {
                selectedPaths.remove(path);
            }
            refreshCompleteButton();
            previewRef.get().setSelectedImages(selectedPaths);
            return;
        }
        if (checked) {
            if (!selectItem(index)) {
                return;
            }
        } else {
            deselectItem(index);
        }

        setItemChecked(index, checked);
        previewRef.get().setSelectedImages(selectedPaths);
    }

    @Override
    public void onImageSelected(String path, int index) {

    }

    @Override
    public void onDone() {
        finishWithSelection();
    }

    @Override
    public void onImagesDeleted(List<String> imagePaths, int finalIndex) {

    }

    private int indexOfPath(String path) {
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).remotePath.equals(path))
                return i;
        }
        // A path that is not found maps to -1.
        return -1;
    }

    /**
     * Returns the file paths in grid order.
     */
    final ArrayList<String> getPaths() {
        ArrayList<String> aList = new ArrayList<String>();
        for (int i = 0; i < pictureList.size(); i++) {
            aList.add(pictureList.get(i).remotePath);
        }
        return aList;
    }

    private void setItemChecked(int position, boolean checked) {
        pictureList.get(position).cached = checked;
        gridAdapter.notifyDataSetChanged();
    }

    private void loadPictures() {
        LoadImagesTask task = new LoadImagesTask(this);
        task.execute();
    }

    /**
     * 设置图片列表
     *
     * @param list 图片文件列表
     */
    void setPictureList(ArrayList<ImagePathHolder> list) {
        // Nothing is replaced before the adapter exists.
        if (gridAdapter != null) {
            pictureList = list;
            markSelected();
            gridAdapter.setItems(pictureList);
        }
    }


    final ArrayList<ImagePathHolder> queryLocalPictures() {
        // Image ids map to holders so the thumbnail query can attach thumbnail paths to them.
        SparseArray<ImagePathHolder> map = new SparseArray<ImagePathHolder>();
        ArrayList<ImagePathHolder> list = new ArrayList<ImagePathHolder>();
        String []projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA
        };
        // 按添加时间倒序查询图片
        Cursor c = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        if (c != null) {
            while (c.moveToNext()) {
                ImagePathHolder holder = new ImagePathHolder();
                // Column 1 is DATA, the image file path, and column 0 is the image id used as the
                // map key.
                holder.remotePath = c.getString(1);
                holder.localPath = null;
                list.add(holder);
                map.put(c.getInt(0), holder);

                folderLoader.addImage(holder);
            }
        }
        if (c != null) {
            c.close();
        }
        String []tbnProjection = { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA
        };
        // 查询图片的缩略图
        Cursor tbn = getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                tbnProjection, MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
        if (tbn != null) {
            while (tbn.moveToNext()) {
                ImagePathHolder holder = map.get(tbn.getInt(0));
                if (holder != null) {
                    holder.localPath = tbn.getString(1);
                }
            }
        }
        if (tbn != null) {
            tbn.close();
        }
        // The returned list keeps the newest-first order of the first query; the map was only
        // needed for matching.
        map.clear();
        return list;
    }
}
