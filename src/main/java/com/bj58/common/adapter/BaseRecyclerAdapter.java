package com.bj58.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Base for the app's RecyclerView adapters; subclasses set context and build their own rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until a subclass sets it; this class never assigns it.
     */
    protected Context context;
}
