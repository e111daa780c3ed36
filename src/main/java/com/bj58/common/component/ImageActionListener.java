package com.bj58.common.component;

import java.util.List;

/**
 * 简述：图片删除与设为封面的回调
 * <p/>
 * Interface ImageActionListener
 */
public interface ImageActionListener {

    /**
     * 删除图片回调
     *
     * @param images
     * @param pos
     */
    public void onDelete(List<String> images, int pos);

    /**
     * 设置为封面
     *
     * @param images
     * @param pos
     */
    public void onSetCover(List<String> images, int pos);

}
