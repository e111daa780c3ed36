/*
 * Receives location fixes for AppStart. It stores the city and coordinates in that activity and in
 * FilterPrefs, then asks AppStart's presenter for the city id; with no city it starts the client
 * again.
 */
package com.bj58.quicktohire.activity.guide;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;

public class LocationReceiver implements BDLocationListener {

    final AppStart activity;

    public LocationReceiver(AppStart activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only network fixes update the city and coordinates; other fix types reuse the values
        // from an earlier fix.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            activity.city = location.getCity();
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
        }
        if (!StringUtils.isEmpty((Object) activity.city)) {
            // Drop the last character of the city name
            String cityName = activity.city.substring(0, activity.city.length() - 1);
            FilterPrefs.setLocationCityName(cityName);
            FilterPrefs.setCityName(cityName);
            FilterPrefs.setSelectedCityName(cityName);
            FilterPrefs.setLatitude(activity.latitude + "");
            FilterPrefs.setLongitude(activity.longitude + "");
            activity.addressBuilder = RequestParams.getBaseParamsString();
            activity.addressBuilder.append("cityname=").append(cityName);
            // The response is handled in AppStart.onDataResult under the action getCityId.
            activity.presenter.getCityId(activity.addressBuilder.toString());
        } else {
            // With no city, the client is started again if AppStart still holds it, and the
            // current city id falls back to "1".
            if (activity.locationClient != null) {
               activity.locationClient.start();
            }
            FilterPrefs.setCityId("1");
        }
    }

}
