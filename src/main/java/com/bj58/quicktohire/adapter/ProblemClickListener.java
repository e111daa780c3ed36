/*
 * Opens HelpDetailActivity with the clicked problem's name and answer, passed as the extras name
 * and answer. The clicked view's own context sets the target class and starts the activity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.mine.HelpDetailActivity;
import com.bj58.quicktohire.model.Problem;

 class ProblemClickListener implements View.OnClickListener{
    private Problem problem;
    final ProblemAdapter adapter;

    public ProblemClickListener(ProblemAdapter adapter,Problem problem) {
        this.adapter = adapter;
        this.problem = problem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("name",problem.getName());
        intent.putExtra("answer", problem.getAnswer());
        intent.setClass(v.getContext(), HelpDetailActivity.class);
        v.getContext().startActivity(intent);
    }
}
