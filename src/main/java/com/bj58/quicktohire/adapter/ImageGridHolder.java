/*
 * Keeps the image view of one picture grid cell.
 */
package com.bj58.quicktohire.adapter;

import com.bj58.common.component.IMImageView;

class ImageGridHolder {
    IMImageView image;
}
