/*
 * After login, copies the server's login response into local storage, and asks the chat server for
 * groups when the SDK holds none.
 */
package com.bj58.quicktohire.utils;

import android.content.Context;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.PhoneCode;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

public class LoginHelper {

	/**
	 * Writes the token and the basicComp and qiuzhiComp strings to UserPrefs, and the chat user
	 * name to FilterPrefs. phoneCode, infoComp and emchat must be non-null or this throws.
	 * socialInfo is optional; when present it also replaces AppConfig.socialInfo.
	 */
	public static void saveLoginInfo(PhoneCode phoneCode, Context appContext) {
		UserPrefs.getInstance(appContext).setLoginToken(phoneCode.token);
		String basicInfo = phoneCode.infoComp.basicComp;
		UserPrefs.getInstance(appContext).setBasicInfo(basicInfo);
		String qiuzhiInfo = phoneCode.infoComp.qiuzhiComp;
		UserPrefs.getInstance(appContext).setWorkInfo(qiuzhiInfo);

		String emchatUserName = phoneCode.emchat.username;
		String emchatPwd = phoneCode.emchat.password;
		FilterPrefs.setEmchatUserName(emchatUserName);

		if(phoneCode.socialInfo!=null){
			AppConfig.socialInfo = phoneCode.socialInfo;
			UserPrefs.getInstance(appContext).setPortraitUrl(phoneCode.socialInfo.photo);
			//用户昵称
			UserPrefs.getInstance(appContext).setNickName(phoneCode.socialInfo.nickname);
		}
	}

	/**
	 * 如果群聊信息为空 重新请求聊天群信息
	 */
	public static void fetchGroupsIfEmpty() {
		// 如果群聊信息为空 重新请求聊天群信息
		List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
		// Fetches only when the SDK's list is null or empty; the callback appends into that same
		// list, or into a new one when it was null.
		if (groups == null || groups.size() == 0) {
			EMGroupManager.getInstance().asyncGetGroupsFromServer(
					new GroupLoadCallback(groups == null ? new ArrayList<EMGroup>() : groups));
		}
	}

}
