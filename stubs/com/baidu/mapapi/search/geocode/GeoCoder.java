/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.geocode.GeoCoder: answers what it can
 * compute without a geographic database, on the main looper. The one place it knows is the location
 * setting (system properties location.latitude, location.longitude, location.city,
 * location.address; defaults as in the Baidu Location stand-in): geocoding finds "lat,lng" text and
 * that address or city (a city name matches with or without its trailing 市); reverse geocoding gives
 * that city for points within 50 km of it. Anything else is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {

    private static final double CITY_RADIUS = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.location = find(option.address, option.city);
        result.error = result.location != null ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        double distance = DistanceUtil.getDistance(option.location, settingLocation());
        if (distance >= 0 && distance <= CITY_RADIUS) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            // Only the city is set; the SDK's reverse result also carries the formatted address
            // and the location, which this one leaves unset.
            result.addressDetail.city = settingCity();
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static LatLng find(String address, String city) {
        if (address == null) {
            return null;
        }
        String[] parts = address.split(",");
        if (parts.length == 2) {
            try {
                return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            } catch (NumberFormatException e) {
                // not coordinates
            }
        }
        boolean inCity = city == null || sameCity(city, settingCity());
        boolean known = address.trim().equals(System.getProperty("location.address", "北京市东城区"))
                || sameCity(address, settingCity());
        return inCity && known ? settingLocation() : null;
    }

    private static boolean sameCity(String a, String b) {
        return a.trim().replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    private static String settingCity() {
        return System.getProperty("location.city", "北京市");
    }

    private static LatLng settingLocation() {
        return new LatLng(Double.parseDouble(System.getProperty("location.latitude", "39.963175")),
                Double.parseDouble(System.getProperty("location.longitude", "116.400244")));
    }
}
