package com.bj58.common.component;

import java.util.List;

/**
 * Callbacks to the host for checking, deleting and selecting images in the local image pager.
 */
public interface LocalImageActionCallback {

    /**
     * 选中或者取消
     *
     * @param image
     * @param checked
     */
    public void onImageChecked(String image, boolean checked);

    /**
     * 删除接口
     *
     * @param image
     * @param curItem
     */
    public void onImagesDeleted(List<String> image, int curItem);

    /**
     * 选中某张图片
     *
     * @param image
     * @param position
     */
    public void onImageSelected(String image, int position);

    /**
     * 完成操作
     */
    public void onDone();
}
