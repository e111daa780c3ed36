package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.os.Bundle;

import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;

/**
 * Detail of one interview application opened from the interview list: the application's process
 * (job, state, interview) loaded by its apply id.
 */
public class JobDetailAndResumeActivity extends NewProcessDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // An explicit processId wins; otherwise applyid is copied in, 0 when absent.
        if (!intent.hasExtra("processId")) {
            intent.putExtra("processId", intent.getLongExtra("applyid", 0));
        }
        // The extra is put in place before the parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
