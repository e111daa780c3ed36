package com.bj58.quicktohire.adapter;

/**
 * Receives the cancel and apply actions from a favourites row, with the job id and its adapter
 * position.
 */
public interface FavoritesActionListener {
    void onCancelFavorite(long jobId, int position);
    void onRequestInterview(long jobId, int position);
}
