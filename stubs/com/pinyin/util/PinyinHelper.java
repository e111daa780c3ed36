// Stand-in for the pinyin search library's PinyinHelper (com.pinyin, no artifact): hands the
// conversion of Chinese characters to pinyin on to the served pinyin4j.
package com.pinyin.util;

import com.pinyin.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class PinyinHelper {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static boolean isChineseCharacter(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Fills the unit with the readings of each character of its name. */
    public static void parse(PinyinSearchUnit unit) {
        String name = unit.getBaseData();
        List<String[]> readings = new ArrayList<String[]>(name.length());
        for (int i = 0; i < name.length(); i++) {
            readings.add(readingsOf(name.charAt(i)));
        }
        unit.setReadings(readings);
    }

    /** The first reading of every character, joined by spaces. */
    public static String getSortKey(PinyinSearchUnit unit) {
        if (unit.getReadings() == null) {
            parse(unit);
        }
        StringBuilder key = new StringBuilder();
        for (String[] readings : unit.getReadings()) {
            if (key.length() > 0) {
                key.append(' ');
            }
            key.append(readings[0]);
        }
        return key.toString();
    }

    /** The upper-case first letter of the sort key, or "#" for an empty name. */
    public static String getFirstLetter(PinyinSearchUnit unit) {
        String key = getSortKey(unit).trim();
        return key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private static String[] readingsOf(char c) {
        if (isChineseCharacter(c)) {
            try {
                String[] all = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (all != null && all.length > 0) {
                    return new LinkedHashSet<String>(java.util.Arrays.asList(all)).toArray(new String[0]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
        }
        return new String[] { String.valueOf(Character.toLowerCase(c)) };
    }
}
