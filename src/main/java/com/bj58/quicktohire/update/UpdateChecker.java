/*
 * Starts an update check and shows the update dialog when the server reports that an update is
 * needed. The constructor stores the context in a static field, so it must run before checkUpdate.
 * checkUpdate posts appkey and version_code on a new thread through UpdateRequestTask and
 * HttpPoster, and UpdateHandler passes a 200 reply back to parseResponse.
 */
package com.bj58.quicktohire.update;

import android.content.Context;
import android.os.Handler;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.DeviceInfo;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker
{
    /**
     * Created when the class loads, so it binds to the looper of the loading thread; parseResponse
     * and the dialog run there.
     */
    static  Handler handler=new UpdateHandler();
    private static Context appContext;
    private static  String appKey;
    private static int versionCode;

    public static void setBaseUrl(String baseUrl){
        AppConfig.baseUrl = baseUrl;
    }

    public UpdateChecker(Context context)
    {
        appContext = context;
    }

    public static void checkUpdate()
    {
        requestUpdate(appContext);
    }

    // 请求参数: appkey、version_code
    private static void requestUpdate(Context context){
        appKey = DeviceInfo.getAppKey();
        versionCode = DeviceInfo.getVersionCode();
        List params = new LinkedList();
        params.add(new BasicNameValuePair("appkey", appKey));
        params.add(new BasicNameValuePair("version_code", versionCode + ""));
        // Without a network connection, nothing is sent and no callback follows.
        if(DeviceInfo.isNetworkConnected()){
            new Thread(new UpdateRequestTask(params)).start();
        }
    }

    /**
     * 解析后台返回检查更新的信息
     * @param resp 后台返回的更新信息封装
     */
    static void parseResponse(String resp){
        try {
            JSONObject jsonObj = new JSONObject(resp);
            String fileUrl = jsonObj.getString("fileurl");
            String forceUpdate = jsonObj.getString("forceupdate");
            String description = jsonObj.getString("description");
            String time = jsonObj.getString("time");
            String version = jsonObj.getString("version"); //服务端版本号
            String updateInfoStr = jsonObj.getString("update");    //返回是否需要更新
            // Only the exact string "true" opens the dialog. A missing key makes getString throw
            // JSONException, which is printed and ends the check.
            if ("true".equals(updateInfoStr)){
                // The constructor fills the static fields that the dialog, the download and
                // installation read later.
                UpdateManager updateManager = new UpdateManager(appContext,version,forceUpdate,fileUrl,description);
                UpdateManager.showUpdateDialog(appContext);
            }
        } catch(JSONException e){
            e.printStackTrace();
        }
    }
}
