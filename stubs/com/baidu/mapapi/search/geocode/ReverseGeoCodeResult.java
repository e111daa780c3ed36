/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    /**
     * Only city is kept here, while Baidu's AddressComponent also has province, district, street
     * and street number fields.
     */
    public static class AddressComponent {
        public String city;
    }

    final AddressComponent addressDetail = new AddressComponent();

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
