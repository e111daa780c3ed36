package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one work experience row of the résumé.
 */
class WorkExperienceViewHolder {
    View headLine;
    View footLine;
    TextView companyName;
    TextView jobCate;
    TextView workLength;
    TextView workContentTip;
    TextView workContent;
    LinearLayout contentLayout;

    /**
     * The adapter is not stored; fields are assigned later.
     */
    WorkExperienceViewHolder(WorkExperienceAdapter adapter) {
    }
}
