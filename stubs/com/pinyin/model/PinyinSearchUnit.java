// Stand-in for the pinyin search library's PinyinSearchUnit (com.pinyin, no artifact): a name, the
// pinyin readings of its characters (filled by PinyinHelper.parse, from the served pinyin4j) and
// the part of the name the last PinyinSearchMatcher.match found.
package com.pinyin.model;

import java.util.List;

public class PinyinSearchUnit {

    private final String baseData;
    private List<String[]> readings;
    private final StringBuffer matchKeyword = new StringBuffer();

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData == null ? "" : baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    /** One array per character of the name: its pinyin readings, or the lower-cased character. */
    public List<String[]> getReadings() {
        return readings;
    }

    public void setReadings(List<String[]> readings) {
        this.readings = readings;
    }

    public StringBuffer getMatchKeyword() {
        return matchKeyword;
    }
}
