/*
 * Shows the welcome pager of the first-run guide, with one indicator dot per page. setLayout does
 * the work: it starts location, creates the city id presenter, clears the guide-first-open flag,
 * and builds the pages and dots. onPageSelected moves the disabled dot, which marks the current
 * page. getCityId responses set the current city id in onDataResult.
 */
package com.bj58.quicktohire.activity.guide;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.adapter.GuideViewPagerAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityIdBean;
import com.bj58.quicktohire.request.CityIdRequest;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    LocationClient locationClient;
    CityIdRequest presenter;
    ViewPager viewPager;
    List<ImageView> pageViews = new ArrayList<>();
    LinearLayout indicatorLayout;
    GuideViewPagerAdapter pagerAdapter;
    int pageIndex = 0;
    private ImageView[] indicators;

    /**
     * Index of the page whose indicator is disabled.
     */
    int currentPage;
    int[] welcomeImages = new int[] { R.mipmap.welcome1,
            R.mipmap.welcome2,
            R.mipmap.welcome3};
    public StringBuilder textBuilder;
    private GuideLocationListener locationListener;
    String city;
    private String cityId;
    private int errorCode;


    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {
        // Only getCityId is handled: success stores the returned id, and any other error code
        // falls back to "1".
        switch (proxyEntity.getAction()) {
            case "getCityId":
                errorCode = proxyEntity.getErrorCode();
                if (errorCode == 100) {
                    cityId = ((CityIdBean) proxyEntity.getData()).id;
                    FilterPrefs.setCityId(cityId);
                } else {
                    FilterPrefs.setCityId("1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_guide);
        locationClient = AppApplication.getInstance().getLocationClient();
        locationListener = new GuideLocationListener(this);
        // The listener is registered before the client is started or asked for a fix.
        locationClient.registerLocationListener(locationListener);
        if(null != locationClient){
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            } else {
                locationClient.start();
                locationClient.requestLocation();
            }
            presenter = new CityIdRequest(getProxyCallbackHandler(), context);
            // The flag is cleared as soon as the guide is shown, so AppStart sends later launches
            // to MainActivity even if the user leaves the guide early.
            UserPrefs.getInstance(this).setGuideFirstOpen(false);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            indicatorLayout = (LinearLayout) findViewById(R.id.radio);
            // One LayoutParams object is shared by every indicator, so all of them get the same
            // 12-pixel margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each welcome image adds one indicator and one page, so the counts match: three
            // images give three pages and three dots.
            for (int imageId : welcomeImages) {
                ImageView indicator = new ImageView(this);
                params.leftMargin = 12;
                params.rightMargin = 12;
                indicator.setLayoutParams(params);
                indicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.page_indicator_bg));
                indicatorLayout.addView(indicator);
                ImageView view = new ImageView(this);
                view.setBackgroundResource(imageId);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                pageViews.add(view);
            }
            pagerAdapter = new GuideViewPagerAdapter(pageViews, this);
            // This must come after the loop, because it reads the indicators from the layout's
            // children by index.
            setupIndicators(indicatorLayout);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(this);
            viewPager.setOnTouchListener(new GuideTouchListener(this));
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }



    /**
     * Enables every indicator, then disables the first so that page 0 starts as current.
     */
    private void setupIndicators(LinearLayout indicatorGroup) {
        int size = pageViews.size();
        indicators = new ImageView[size];
        for (int i = 0; i < size; i++) {
            indicators[i] = (ImageView) indicatorGroup.getChildAt(i);
            indicators[i].setEnabled(true);
        }
        currentPage = 0;
        indicators[currentPage].setEnabled(false);
    }

    private void setCurrentIndicator(int position) {
        // Out-of-range or unchanged positions are ignored. Example: with currentPage 0 and
        // position 2, indicator 2 is disabled, indicator 0 is enabled and currentPage becomes 2.
        if (position < 0 || position > pageViews.size() - 1 || currentPage == position) {
            return;
        }
        indicators[position].setEnabled(false);
        indicators[currentPage].setEnabled(true);
        currentPage = position;
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentIndicator(position);
    }

    @Override
    protected void onDestroy() {
        // The client is only stopped when it was started.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageStart("GuideActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageEnd("GuideActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
