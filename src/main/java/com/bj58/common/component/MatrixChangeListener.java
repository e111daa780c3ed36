/*
 * Callback interface reporting rotation, scaling and translation applied to a displayed image.
 */
package com.bj58.common.component;

public interface MatrixChangeListener {

    /** 图片旋转响应 */
    public void onRotate(float degrees, float px, float py, float pz);

    /** 图片缩放响应 */
    public void onScale(float scale, float px, float py);

    /** 图片平移响应 */
    public void onTranslate(float dx, float dy);
}
