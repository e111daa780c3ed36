package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one application in progress: job, pay, state, and the interview or work details.
 */
class ProcessViewHolder {
    LinearLayout interviewLayout;
    LinearLayout workLayout;
    TextView workAddressText;
    TextView interviewAddressText;
    TextView interviewTimeText;
    TextView processStateText;
    TextView moneyText;
    TextView jobNameText;
    TextView feedbackTimeText;
    TextView companyNameText;
    TextView dotText;
    View lineView;

    /**
     * The adapter is not stored; the fields are assigned after construction.
     */
    ProcessViewHolder(ProcessDoingAdapter adapter) {
    }
}
