/*
 * Opens the full-screen image viewer from the detail screen's photo list, starting at the tapped
 * position and passing the activity's whole photo list.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.prinera.android.R;

import java.io.Serializable;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
  final DynamicDetailActivity activity;
  ImageItemClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                          long id) {
    Intent intent = new Intent(activity, ImageDetailsActivity.class);
    // Uses the same "position" and "listUrl" keys as ImageViewClickListener, which always passes
    // position 0 instead.
    intent.putExtra("position", position);
    // The cast selects the Serializable overload of putExtra, so activity.photos must be
    // serializable at runtime or a ClassCastException is thrown.
    intent.putExtra("listUrl", (Serializable) activity.photos);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_enter,
        R.anim.activity_exit);
  }
}
