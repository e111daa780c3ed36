/*
 * Removes an ActionSheet's sheet view from its container view when run, so the removal can be
 * posted and performed later.
 */
package com.bj58.common.component;

/**
 * 简述：移除ActionSheet视图的runnable
 * <p/>
 * Class ActionSheetDismissRunnable
 */
class ActionSheetDismissRunnable implements Runnable {

    final ActionSheet	sheet;

    ActionSheetDismissRunnable(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
     sheet.containerView.removeView(sheet.sheetView);
    }
}
