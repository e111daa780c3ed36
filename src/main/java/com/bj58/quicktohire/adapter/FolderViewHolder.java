/*
 * Holds the cover image, image count and folder name views of one folder row, so
 * PictureFolderAdapter looks them up only when it inflates a row.
 */
package com.bj58.quicktohire.adapter;

import com.bj58.common.component.IMImageView;
import com.bj58.common.component.IMTextView;

class FolderViewHolder {
    IMImageView coverView;
    IMTextView countView;
    IMTextView nameView;

    FolderViewHolder() {
    }
}
