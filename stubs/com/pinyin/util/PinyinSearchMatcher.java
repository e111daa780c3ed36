// Stand-in for the pinyin search library's PinyinSearchMatcher (com.pinyin, no artifact): matches a
// keyword against a name by its characters, full pinyin, initials, or a mix (the last character may
// be typed in part), and records the matched part of the name in the unit.
package com.pinyin.util;

import com.pinyin.model.PinyinSearchUnit;

import java.util.List;
import java.util.Locale;

public class PinyinSearchMatcher {

    public static boolean match(PinyinSearchUnit unit, String keyword) {
        unit.getMatchKeyword().setLength(0);
        if (keyword == null || keyword.isEmpty()) {
            return false;
        }
        String name = unit.getBaseData();
        String key = keyword.toLowerCase(Locale.ROOT);
        int direct = name.toLowerCase(Locale.ROOT).indexOf(key);
        if (direct >= 0) {
            unit.getMatchKeyword().append(name, direct, direct + key.length());
            return true;
        }
        if (unit.getReadings() == null) {
            PinyinHelper.parse(unit);
        }
        List<String[]> readings = unit.getReadings();
        for (int start = 0; start < readings.size(); start++) {
            int end = matchFrom(readings, start, key, 0);
            if (end > start) {
                unit.getMatchKeyword().append(name, start, end);
                return true;
            }
        }
        return false;
    }

    /** Returns the index after the last character used to match key from pos on, or -1. */
    private static int matchFrom(List<String[]> readings, int index, String key, int pos) {
        if (pos == key.length()) {
            return index;
        }
        if (index == readings.size()) {
            return -1;
        }
        String rest = key.substring(pos);
        for (String reading : readings.get(index)) {
            if (reading.startsWith(rest)) {
                return index + 1;
            }
            if (rest.startsWith(reading)) {
                int end = matchFrom(readings, index + 1, key, pos + reading.length());
                if (end > 0) {
                    return end;
                }
            }
            if (rest.charAt(0) == reading.charAt(0)) {
                int end = matchFrom(readings, index + 1, key, pos + 1);
                if (end > 0) {
                    return end;
                }
            }
        }
        return -1;
    }
}
