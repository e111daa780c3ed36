/*
 * Binds a list of Problem entries to a RecyclerView, with one row per problem showing its name.
 * Each bind installs a new ProblemClickListener carrying that row's Problem, so a recycled row
 * always opens the problem it currently shows. A null list yields no rows.
 */
package com.bj58.quicktohire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.quicktohire.model.Problem;
import com.prinera.android.R;

import java.util.ArrayList;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemHolder>{

    private ArrayList<Problem> problems;

    public ProblemAdapter(ArrayList<Problem> problems) {
        this.problems = problems;
    }
    @Override
    public ProblemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View problemView = View.inflate(parent.getContext(), R.layout.problem_item, null);
        return new ProblemHolder(problemView);
    }

    @Override
    public void onBindViewHolder(ProblemHolder holder, int position) {
        holder.nameText.setText(problems.get(position).getName());
        holder.itemView.setOnClickListener(new ProblemClickListener(this, problems.get(position)));
    }

    @Override
    public int getItemCount() {
        return problems != null ? problems.size() : 0;
    }
}
