/*
 * Opens the image viewer at the first photo when the attached view is tapped, passing the
 * activity's full photo list, which must be Serializable for the cast.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.prinera.android.R;

import java.io.Serializable;

class ImageViewClickListener implements View.OnClickListener{

  final DynamicDetailActivity activity;

  ImageViewClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, ImageDetailsActivity.class);
    intent.putExtra("position", 0);
    intent.putExtra("listUrl", (Serializable) activity.photos);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_enter,
        R.anim.activity_exit);
  }
}
