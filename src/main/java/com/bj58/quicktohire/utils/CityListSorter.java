package com.bj58.quicktohire.utils;

import com.bj58.quicktohire.model.CityListBean;
import com.pinyin.model.PinyinSearchUnit;
import com.pinyin.util.PinyinHelper;

import java.util.Collections;
import java.util.List;

/**
 * Rebuilds sortedCities from cityGroups, so it must not run while other code reads either list.
 */
class CityListSorter implements Runnable {
    CityListSorter(AppState appState) {
        manager = appState;
    }

    @Override
    public void run() {
        //第一步，找出对应的首字母开头
        manager.sortedCities.clear();
        for (int i = 0, iSize = manager.cityGroups.size(); i < iSize; i++) {
            List<CityListBean.City> child = manager.cityGroups.get(i).child;
            // Groups with a null child list are skipped.
            if (child != null) {
                for (int j = 0, jSize = child.size(); j < jSize; j++) {
                    CityListBean.City city = child.get(j);
                    // The search unit must be parsed before getSortKey is called.
                    city.setNamePinyinSearchUnit(new PinyinSearchUnit(city.name));
                    PinyinHelper.parse(city.getNamePinyinSearchUnit());
                    // Upper-casing the key makes the comparator's order case-insensitive.
                    city.sortKey = PinyinHelper.getSortKey(city.getNamePinyinSearchUnit()).toUpperCase();
                    manager.sortedCities.add(city);
                }
            }
        }
        //第二步,按首字母排序
        Collections.sort(manager.sortedCities, CityListBean.mAscComparator);
    }

    final AppState manager;

}
