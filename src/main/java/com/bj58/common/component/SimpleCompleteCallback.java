package com.bj58.common.component;

/**
 * 简述：完成动作接口
 * <p/>
 * Interface SimpleCompleteCallback
 */
public interface SimpleCompleteCallback {

    /**
     * Called once the action has completed.
     */
    public void onComplete();
}
