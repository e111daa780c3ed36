/*
 * On a tap, first asks the listener of the JobCompanySelectView2 to reset, then, when the view
 * uses the default action sheet, opens a cancellable action sheet listing the view's static items
 * with the view itself as the sheet's listener.
 */
package com.bj58.common.component;

import android.view.View;

import com.prinera.android.R;

/**
 * 简述：控制器点击事件
 * <p/>
 * Class JobCompanySelectClickListener
 */
class JobCompanySelectClickListener implements View.OnClickListener {

    final JobCompanySelectView2	view;

    JobCompanySelectClickListener(JobCompanySelectView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A missing listener only skips the reset; the action sheet can still open.
        if(view.listener != null){
            view.listener.onReset();
        }
        if (view.useDefaultActionSheet) {
            ActionSheet.createBuilder(view.getContext(), view.fragmentManager)
                    .setCancelButtonTitle(R.string.cancle).setItems(JobCompanySelectView2.actionSheetItems).setCancelable(true)
                    .setListener(view).show();
        }
    }
}
