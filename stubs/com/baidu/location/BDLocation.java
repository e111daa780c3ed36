/*
 * Stand-in for the Baidu Location SDK class com.baidu.location.BDLocation: a network fix read from
 * the location setting, the system properties location.latitude, location.longitude, location.city,
 * location.address and location.radius (defaults: Beijing).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    private final double latitude = Double.parseDouble(System.getProperty("location.latitude", "39.963175"));
    private final double longitude = Double.parseDouble(System.getProperty("location.longitude", "116.400244"));
    private final String city = System.getProperty("location.city", "北京市");
    private final String address = System.getProperty("location.address", "北京市东城区");
    private final float radius = Float.parseFloat(System.getProperty("location.radius", "40"));

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Always a network fix here, while the Baidu SDK also reports GPS and error types.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }
}
