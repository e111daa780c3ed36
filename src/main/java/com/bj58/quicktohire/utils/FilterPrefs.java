/*
 * Static getters and setters for user choices and session values kept in the "position_change"
 * SharedPreferences file: job filters, city and location, chat group and job, counters and the
 * last known coordinates. Every call fetches the preferences through AppApplication's context, so
 * that context must exist before first use. Each setter writes one key with a synchronous commit,
 * and each getter supplies its own default when the key is absent.
 */
package com.bj58.quicktohire.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bj58.quicktohire.AppApplication;

import java.util.HashSet;

/**
 * 用户选择
 */
public class FilterPrefs {

	public static HashSet<String> filterKeys = new HashSet<String>();

	/**
	 * Returns a new editor on each call, so changes must be committed on that same editor.
	 */
	public static SharedPreferences.Editor edit() {
		return getPrefs().edit();
	}
	public static SharedPreferences getPrefs() {
		// All keys share this one file, so keys written through putFlag can overlap any fixed key
		// used here.
		return AppApplication.getContext().getSharedPreferences("position_change",
				Context.MODE_APPEND);
	}

	/**
	 * 新职位过滤
	 */
	public static void setFilterExpectSalary(String salary) {
		// commit blocks until the value is written to disk, and its boolean result is ignored.
		SharedPreferences.Editor edit = edit();
		edit.putString("filter_expect_salary", salary);
		edit.commit();
	}

	public static String getFilterExpectSalary() {
		return getPrefs().getString("filter_expect_salary", "");
	}

	public static void setFilterWorkAddressId(String WorkAddressId) {
		SharedPreferences.Editor edit = edit();
		edit.putString("filter_work_address_id", WorkAddressId);
		edit.commit();
	}

	public static String getFilterWorkAddressId() {
		// "0" when no work address has been chosen.
		return getPrefs().getString("filter_work_address_id", "0");
	}

	public static void setFilterWorkAddressName(String WorkAddressName) {
		SharedPreferences.Editor edit = edit();
		edit.putString("filter_work_address_name", WorkAddressName);
		edit.commit();
	}

	public static String getFilterWorkAddressName() {
		return getPrefs().getString("filter_work_address_name", "");
	}


	/**
	 * Stored under city_id, separate from location_city_id and SelectedCityID, which have their
	 * own setters and defaults.
	 */
	public static void setCityId(String cityId){
		SharedPreferences.Editor edit = edit();
		edit.putString("city_id", cityId);
		edit.commit();
	}

	public static void setLocationCityId(String cityId){
		SharedPreferences.Editor edit = edit();
		edit.putString("location_city_id", cityId);
		edit.commit();
	}

	public static void setLocationCityName(String cityName){
		SharedPreferences.Editor edit = edit();
		edit.putString("location_city_name", cityName);
		edit.commit();
	}
	public static String getLocationCityName(){
		return getPrefs().getString("location_city_name", "");
	}
	public static String getLocationCityId(){
		return getPrefs().getString("location_city_id", "");
	}

	public static String getCityId(){
		// Defaults to "0", while getLocationCityId and getSelectedCityId default to "".
		return getPrefs().getString("city_id", "0");
	}

	/**
	 * 判断是否有新的选择
	 *
	 * @param choosed
	 */

	public static void setChoosed(boolean choosed) {
		// Stored as an ordinary boolean key, so getFlag("choosed") reads it back, with false when
		// unset.
		SharedPreferences.Editor prefs = edit();
		prefs.putBoolean("choosed", choosed);
		prefs.commit();
	}

	public static void setNewPositionFinal(String newPositionFinal) {
		SharedPreferences.Editor edit = edit();
		edit.putString("NEW_POSITION_FINAL", newPositionFinal);
		edit.commit();
	}

	public static String getNewPositionFinal() {
		// 没有选择职位时默认意向是“不限”
		return getPrefs().getString("NEW_POSITION_FINAL", "不限");
	}

	public static String getNewFilterFinal() {
		return getPrefs().getString("NEW_FILTER_FINAL", "");
	}

	/**
	 * 当前新职位id
	 */
	public static void setNewPositionId(String newPositionId) {
		SharedPreferences.Editor edit = edit();
		edit.putString("NEW_POSITION_ID", newPositionId);
		edit.commit();
	}

	/**
	 * "-1" when no position has been chosen, unlike the "0" defaults used for city and work
	 * address.
	 */
	public static String getNewPositionId() {
		return getPrefs().getString("NEW_POSITION_ID", "-1");
	}

	public static void setSelectedCityName(String selectedCityName) {
		SharedPreferences.Editor edit = edit();
		edit.putString("SelectedCityName", selectedCityName);
		edit.commit();
	}

	public static String getSelectedCityName() {
		return getPrefs().getString("SelectedCityName", "");
	}

	public static void setSelectedCityId(String selectedCityID) {
		SharedPreferences.Editor edit = edit();
		edit.putString("SelectedCityID", selectedCityID);
		edit.commit();
	}

	public static String getSelectedCityId() {
		return getPrefs().getString("SelectedCityID", "");
	}

	public static void setCompleteGender(String gender) {
		SharedPreferences.Editor edit = edit();
		edit.putString("completegender", gender);
		edit.commit();
	}

	public static void setAbData(String data){
		SharedPreferences.Editor edit = edit();
		edit.putString("abData", data);
		edit.commit();
	}

	public static void setEmchatUserName(String name){
		SharedPreferences.Editor edit = edit();
		edit.putString("emchatUserName", name);
		edit.commit();
	}

	public static String getEmchatUserName(){
		return getPrefs().getString("emchatUserName", "");
	}

	public static void setEmchatGroupId(String groupId){
		SharedPreferences.Editor edit = edit();
		edit.putString("emchatGroupId", groupId);
		edit.commit();
	}

	public static String getEmchatGroupId(){
		return getPrefs().getString("emchatGroupId", "");
	}

	/**
	 * Stored as a long; getEmChatJobId returns 0 when unset.
	 */
	public static void setEmChatJobId(long jobId){
		SharedPreferences.Editor edit = edit();
		edit.putLong("emChatJobId", jobId);
		edit.commit();
	}

	public static long getEmChatJobId(){
		return getPrefs().getLong("emChatJobId", 0);
	}

	public static void setEmChatJobName(String jobName){
		SharedPreferences.Editor edit = edit();
		edit.putString("emChatJobName", jobName);
		edit.commit();
	}
	public static String getEmChatJobName(){
		return getPrefs().getString("emChatJobName", "");
	}

	/**
	 * Stored as a long; getEmChatInterviewTime returns 0 when unset.
	 */
	public static void setEmChatInterviewTime(long time){
		SharedPreferences.Editor edit = edit();
		edit.putLong("emChatInterviewTime", time);
		edit.commit();
	}
	public static long getEmChatInterviewTime(){
		return getPrefs().getLong("emChatInterviewTime", 0);
	}

	/**
	 * Stores a boolean under a caller-chosen key in the same file, so the key must not clash with
	 * the fixed keys used by the other methods. getFlag returns false for keys never set.
	 */
	public static void putFlag(String key, boolean flag) {
		SharedPreferences.Editor edit = edit();
		edit.putBoolean(key, flag);
		edit.commit();
	}

	public static boolean getFlag(String key) {
		return getPrefs().getBoolean(key, false);
	}


	public static void setInterviewSize(int num){
		SharedPreferences.Editor edit = edit();
		edit.putInt("InterviewSize", num);
		edit.commit();
	}

	/**
	 * Coordinates are kept as strings. CommonUtils.formatDistanceFromCurrent parses them with
	 * Double.valueOf and treats an empty value as no location, so only numeric text or "" should
	 * be stored.
	 */
	public static void setLatitude(String latitude){
		SharedPreferences.Editor edit = edit();
		edit.putString("latitude", latitude);
		edit.commit();
	}

	public static void setLongitude(String longtitude){
		SharedPreferences.Editor edit = edit();
		edit.putString("longitude", longtitude);
		edit.commit();
	}
	
	public static String getLatitude(){
		return getPrefs().getString("latitude", "");
	}
	
	public static String getLongitude(){
		return getPrefs().getString("longitude", "");
	}

	/**
	 * Kept as an int; getNewProcessNum returns 0 when unset.
	 */
	public static void setNewProcessNum(int num) {
		SharedPreferences.Editor edit = edit();
		edit.putInt("new_process_num", num);
		edit.commit();
	}

	public static int getNewProcessNum() {
		return getPrefs().getInt("new_process_num", 0);
	}

	public static void setCityName(String cityname) {
		SharedPreferences.Editor edit = edit();
		edit.putString("city_name", cityname);
		edit.commit();
	}

	public static String getCityName() {
		return getPrefs().getString("city_name", "");
	}
	/**
	 * 工作年限
	 */
	public static void setUserWorkYear(String workyear) {
		SharedPreferences.Editor edit = edit();
		edit.putString("user_work_year", workyear);
		edit.commit();
	}

	public static String getUserWorkYear() {
		return getPrefs().getString("user_work_year", "");
	}

}
