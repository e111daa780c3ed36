package com.bj58.quicktohire.utils;

import com.bj58.quicktohire.model.CityListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory city data shared by the screens: the provinces with their cities, every district,
 * and the cities sorted by pinyin for the residence picker.
 */
public class AppState {

    private static AppState instance;

    public final List<CityListBean> provinces = new ArrayList<CityListBean>();
    public final List<CityListBean.City> districts = new ArrayList<CityListBean.City>();
    public final List<CityListBean> provinceCities = new ArrayList<CityListBean>();
    public final List<CityListBean> storedProvinceCities = new ArrayList<CityListBean>();
    final List<CityListBean> cityGroups = new ArrayList<CityListBean>();
    final List<CityListBean.City> sortedCities = new ArrayList<CityListBean.City>();
    public final List<CityListBean.City> cityList = new ArrayList<CityListBean.City>();

    /**
     * Creation is synchronized, but the lists themselves are not.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** Collects the cities of every province into districts. */
    public void loadDistricts() {
        // Cleared first so repeated calls do not duplicate entries. Provinces with a null child
        // list are skipped.
        districts.clear();
        for (CityListBean province : provinces) {
            if (province.child != null) {
                districts.addAll(province.child);
            }
        }
    }

    /** Keeps provinceCities and rebuilds cityList from them, sorted by pinyin. */
    public void storeProvinceCities() {
        // Keeps its own copy, so later changes to provinceCities do not alter it.
        storedProvinceCities.clear();
        storedProvinceCities.addAll(provinceCities);
        cityGroups.clear();
        cityGroups.addAll(provinceCities);
        // Order matters: cityGroups is filled before the sorter runs, and sortedCities is copied
        // into cityList only after it.
        new CityListSorter(this).run();
        cityList.clear();
        cityList.addAll(sortedCities);
    }
}
