/*
 * Routes clicks inside a picture grid cell to the selection activity: the view id chooses preview,
 * select or deselect, and the tag gives the item index.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;

import com.prinera.android.R;

class GridItemClickListener implements View.OnClickListener {
    final SelectPictureActivity activity;

    GridItemClickListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The tag must be a decimal integer as text: a missing tag throws NullPointerException and
        // a non-numeric one NumberFormatException, before any branch runs.
        Integer id = Integer.parseInt(v.getTag().toString());
        switch (v.getId()) {
            case R.id.select_picture_grid_item_image:
                activity.openPreview(activity.getPaths(), id);
                break;
            case R.id.select_picture_grid_item_normal:
                activity.selectItem(id);
                break;
            case R.id.select_picture_grid_item_check:
                activity.deselectItem(id);
                break;
            // Views with any other id are ignored, but only after the tag has been parsed.
            default:
                break;
        }
    }
}
