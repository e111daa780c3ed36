package com.bj58.common.component;

import java.util.List;

/**
 * 图片选择回调接口
 * <p/>
 * Interface JobCompanySelectCallback
 */
public interface JobCompanySelectCallback {

    /***
     *重置数据
     */
    public void onReset();

    /**
     * Called when a selection is confirmed.
     */
    public void onConfirm();

    /**
     * 控制器显示时的回调
     */
    public void onShow();

    /***
     *控制器隐藏时的回调
     */
    public void onDismiss();

    /***
     * 选择图片后的回调
     * @param paths
     */
    public void onSelected(List<String> paths, String tags);

}
