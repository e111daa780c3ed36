/*
 * Full-screen image viewer. It reads a start index and a list of image URLs from the launching
 * Intent and hands the URLs to an ImageDetailsAdapter on a HackyViewPager. It shows an "n/total"
 * counter, which PageChangeListener rewrites through the package-visible numText and imageUrls
 * fields. initView uses imageUrls set in initLayout, so initLayout must run first. The back key
 * and the top-left button both finish with the same reverse animation.
 */
package com.bj58.quicktohire;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.ImageDetailsAdapter;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.view.HackyViewPager;
import com.prinera.android.R;

import java.util.List;

public class ImageDetailsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Package-private so PageChangeListener can update the counter.
     */
    TextView numText;
    private ImageDetailsAdapter adapter;
    private RelativeLayout topLayout;
    private RelativeLayout viewLayout;
    private TextView contentText;
    private HackyViewPager viewPager;
    private ImageButton leftButton;

    private int position;

    List<String> imageUrls;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_image_details);
        // On KitKat and later, the ll_statusbar spacer is given the status bar's height so the
        // layout below starts under the bar.
        if(CommonUtils.isAtLeastKitKat()){
            LinearLayout statusLayout = (LinearLayout) findViewById(R.id.ll_statusbar);
            LinearLayout.LayoutParams statusLayoutParam = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            statusLayoutParam.height = getStatusBarHeight();
            statusLayout.setLayoutParams(statusLayoutParam);
        }
        Intent intent = getIntent();
        // Defaults to 0, the first image, when the extra is absent.
        position = intent.getIntExtra("position", 0);
        // If the "listUrl" extra is absent, this is null and the size() call in initView throws.
        imageUrls = (List<String>) intent.getSerializableExtra("listUrl");
    }

    @Override
    protected void initView() {
        contentText = (TextView) findViewById(R.id.image_details_txv_content);
        topLayout = (RelativeLayout) findViewById(R.id.image_details_top_re);
        numText = (TextView) findViewById(R.id.image_details_txv_num);
        leftButton = (ImageButton) findViewById(R.id.image_details_left_button);
        viewPager = (HackyViewPager) findViewById(R.id.image_details_view_page);
        viewLayout = (RelativeLayout) findViewById(R.id.image_details_view_re);
        adapter = new ImageDetailsAdapter(ImageDetailsActivity.this, imageUrls);
        viewPager.setAdapter(adapter);
        // false skips the scroll animation, so the pager opens directly on the chosen image.
        viewPager.setCurrentItem(position, false);
        // The counter is 1-based: position 2 with five URLs shows "3/5".
        numText.setText((position + 1) + "/" + imageUrls.size());


    }

    @Override
    protected void initListener() {
        leftButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new PageChangeListener(ImageDetailsActivity.this));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_details_left_button:
                finish();
                overridePendingTransition(R.anim.activity_back_enter,
                        R.anim.activity_back_exit);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the reverse animation, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.activity_back_enter,
                    R.anim.activity_back_exit);
        }
        return super.onKeyDown(keyCode, event);
    }
}
