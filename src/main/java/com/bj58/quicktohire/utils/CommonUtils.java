/*
 * Static helpers for the job app: Android version checks, Base64 output of Decryptor, URL
 * encoding, Chinese display text for distances, durations and work years, lookups in the shared
 * AppConfig job id and chat group lists, and small comma-list parsers. formatDistanceFromCurrent
 * reads the user's saved coordinates from FilterPrefs, so it returns an empty string until both
 * have been stored. The lookups only read AppConfig and treat a null collection as holding no
 * match.
 */
package com.bj58.quicktohire.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bj58.common.crypto.Decryptor;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.model.JobListBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CommonUtils {

    /**
     * True on API 9 and above; UserPrefs uses it to choose between apply and commit.
     */
    public static boolean isAtLeastGingerbread() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= Build.VERSION_CODES.GINGERBREAD;
    }
    public static boolean isAtLeastKitKat() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Turns the string into UTF-8 bytes and passes them with a fixed key through
     * Decryptor.decrypt. The output is returned as Base64 with DEFAULT flags, which add line
     * breaks. Any crypto failure is thrown to the caller.
     */
    public static String encryptBase64(String str) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return Base64.encodeToString(Decryptor.decrypt(str.getBytes("utf-8"),"YOUR_KEY"), Base64.DEFAULT);
    }

    /**
     * Returns null instead of throwing if UTF-8 is unsupported; a null input throws from
     * URLEncoder.
     */
    public static String urlEncode(String toEncode) {
        String rst=null;
        try {
            rst = URLEncoder.encode(toEncode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * 根据距离转换文字
     *
     * @param distance 米为单位
     */
    public static String formatDistance(int distance) {
        String result = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (distance < 1000) {
            result = distance + "米";
        } else {
            if (distance % 1000==0) {
                result = distance / 1000 + "公里";
            }else{
                // Whole kilometres plus the remainder rounded to one decimal are added as numbers
                // before the unit is appended: 1530 gives 1 + 0.5, so "1.5公里". 1960 rounds 0.96 to
                // 1.0 and gives "2.0公里", while exact multiples such as 2000 take the branch above
                // and print "2公里".
                result = distance / 1000 + Double.parseDouble(decimalFormat.format((distance % 1000) / 1000.0)) +"公里";
            }
        }
        return result;
    }

    /**
     * Takes minutes: 45 gives "45分钟", 120 gives "2小时" and 135 gives "2小时15分钟".
     */
    public static String formatDuration(int durationM){
        String durationStr="";
        if(durationM<60){
            durationStr=durationM+"分钟";
        }else{
            if(durationM%60==0){
                durationStr=durationM/60+"小时";
            }else{
                durationStr=durationM/60+"小时"+durationM%60+"分钟";
            }
        }
        return durationStr;
    }

    /**
     * 获取职位id列表
     */
    public static long[] extractJobIds(List<JobListBean> recommendPositions) {
        // An empty list gives null, not an empty array, and a null list throws; ids are copied in
        // list order.
        long[] jobIds = null;
        int recNum = recommendPositions.size();
        if(recNum!=0){
            jobIds = new long[recNum];
            for (int i = 0; i < recommendPositions.size(); i++) {
                jobIds[i] = recommendPositions.get(i).id;
            }
        }
        return jobIds;
    }

    /**
     * Linear scan of AppConfig.requestJobIds; false when that collection is null.
     */
    public static boolean containsJobId(long positionId) {

        if(AppConfig.requestJobIds!=null){
            for (long id : AppConfig.requestJobIds) {
                if (id == positionId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsChatGroupJobId(long positionId) {
        if(AppConfig.chatGroups!=null){
            Iterator<ChatGroupBean> iterator = AppConfig.chatGroups.iterator();
            while (iterator.hasNext()) {
                if (positionId == iterator.next().jobid) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 去除空格
     */
    public static String removeSpaces(String toProecess) {
        return toProecess.replace(" ", "");
    }

    /**
     * Returns the first group whose hx_groupid equals hxid. The result is null when hxid is null,
     * when AppConfig.chatGroups is null or when nothing matches.
     */
    public static ChatGroupBean findChatGroupByGroupId(String hxid) {
        ChatGroupBean bean = null;
        if (hxid != null) {
            if(AppConfig.chatGroups!=null){
                for (ChatGroupBean chatGroupBean : AppConfig.chatGroups) {
                    if (hxid.equals(chatGroupBean.hx_groupid)) {
                        return chatGroupBean;
                    }
                }
            }

        }
        return bean;
    }

    /**
     * 通过正则表达式，判断是否是中文
     *
     * @param value
     */
    public static boolean isAllChinese(String value) {
        // The range is the CJK Unified Ideographs block up to U+9FA5. find() locates the first run
        // and the equality check requires that run to be the whole string, so "中文a" and the empty
        // string give false. A null value throws.
        String partten = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(partten);
        Matcher m = p.matcher(value);
        if (m.find() && m.group(0).equals(value)) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * 获得用逗号分隔的字符串的最后那个
     * @param allValue
     */
    public static String lastCsvItem(String allValue){
        String result = "";
        if(allValue != null){
            // split drops trailing empty strings, so "a,b," yields "b" and "," yields an empty
            // array and thus "". Text with no comma is returned unchanged.
            String []values = allValue.split(",");
            int length = values.length;
            if(length >= 1){
                result = values[length -1 ];
            }
        }
        return result;
    }
    
    /**
     * 获得用逗号分隔的字符串的第二个
     * @param allValue
     */
    public static String secondCsvItem(String allValue){
        String result = "";
        if(allValue != null){
            // "a,b,c" gives "b"; "a," splits to a single part and gives "".
            String []values = allValue.split(",");
            int length = values.length;
            if(length >= 2){
                result = values[1];
            }
        }
        return result;
    }

    /**
     * 把月数转换为工作年限显示
     * @param months
     */
    public static String formatWorkYears(int months){
        String workYears = "";
        if(months < 12){
        	workYears = months + "个月";
        }else{
        	// 27 months gives 2 years and 3 months, "2年3个月"; 24 gives "2年".
        	int wY = months / 12;
        	int mY = months % 12;
        	if(mY == 0){
        		workYears = wY + "年";
        	}else{
        		workYears = wY + "年" + mY + "个月";
        	}
        }
		return workYears;
    }
    
    /**
     * 格式化距离,输入经纬度，输出与我的距离
     * 
     * @param pickupLocationLat
     * @param pickupLocationLng
     */
    public static String formatDistanceFromCurrent(String pickupLocationLat,
            String pickupLocationLng) {
        String result = "";
        // Empty stored coordinates or arguments give "", but non-numeric text still throws
        // NumberFormatException from Double.valueOf.
        if (TextUtils.isEmpty(FilterPrefs.getLatitude()) || TextUtils.isEmpty(FilterPrefs.getLongitude()) || TextUtils.isEmpty(pickupLocationLat) || TextUtils.isEmpty(pickupLocationLng)) {
            return result;
        }
        // Distance in metres between the pickup point and the stored location, truncated to whole
        // metres by the int cast.
        int distance = (int) DistanceUtil.getDistance(
                new LatLng(Double.valueOf(pickupLocationLat), Double
                        .valueOf(pickupLocationLng)), new LatLng(Double.valueOf(FilterPrefs.getLatitude()), Double.valueOf(FilterPrefs.getLongitude())));
        if (distance < 1000) {
            result = distance + "m";
        } else {
			// Truncates to tenths of a kilometre without rounding: 1299 becomes 12, then 1.2,
			// printed "1.2km"; 2000 prints "2.0km".
			result =  (double)((distance / 100)) / 10 + "km";
        }

        return result;
    }
    
}
