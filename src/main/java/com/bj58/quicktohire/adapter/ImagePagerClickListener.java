/*
 * Banner click handler that opens WebOperateActivity with a link and a banner name. The pager
 * position is reduced modulo realCount to index linkUrls and secondUrls in parallel, e.g. a
 * realCount of 3 and position 7 give index 1, so realCount must be positive.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.opportunity.WebOperateActivity;

class ImagePagerClickListener implements View.OnClickListener {
    final int position;
    final ImagePagerAdapter adapter;
    ImagePagerClickListener(ImagePagerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        String webUrl = adapter.linkUrls.get(position%adapter.realCount);
        String bannerName = adapter.secondUrls.get(position % adapter.realCount);
        Intent intent = new Intent();
        intent.setClass(adapter.context, WebOperateActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("bannerName",bannerName);
        adapter.context.startActivity(intent);
    }
}
