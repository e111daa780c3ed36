/*
 * Receives a location fix, stores its city name on the guide activity, and then either restarts
 * location and falls back to city id "1" when the city is empty, or saves the city name and asks
 * the activity's presenter for that city's id.
 */
package com.bj58.quicktohire.activity.guide;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

public class GuideLocationListener implements BDLocationListener {
    final GuideActivity activity;
    public GuideLocationListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        activity.city = bdLocation.getCity();

        //定位不成功，将当前城市设为默认城市
        if (StringUtils.isEmpty((Object) activity.city)) {
            if (activity.locationClient != null) {
                activity.locationClient.start();
            }
            FilterPrefs.setCityId("1");
            return;
        }

        // The query string is the shared base parameters followed by cityname=<city>. It is kept
        // in the activity's textBuilder field before the presenter gets a copy of it as a string.
        activity.textBuilder = RequestParams.getBaseParamsString();
        activity.textBuilder.append("cityname=").append(activity.city);
        FilterPrefs.setLocationCityName(activity.city);
        activity.presenter.getCityId(activity.textBuilder.toString());
    }
}
