/*
 * Application subclass that records itself and the application context in static fields, then sets
 * up shared services in onCreate. It initializes device info, the tracking server URL, a Volley
 * request queue, crash reporting, image loading, push registration, the map SDK, a configured
 * location client, an app folder on external storage and the group chat helper. Other code reaches
 * these through static getters or getLocationClient. getContext and getRequestQueue return null
 * until onCreate has run.
 */
package com.bj58.quicktohire;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bj58.chat.group.model.ChatHelper;
import com.bj58.common.utils.ImageOptions;
import com.bj58.quicktohire.component.mipush.MiPushRegistrar;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.track.TrackManager;
import com.bj58.quicktohire.utils.DeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public class AppApplication extends Application {
    private static AppApplication instance;
    /**
     * The framework builds the Application once per process, so getInstance is valid from
     * construction, before onCreate.
     */
    public AppApplication() {
       instance = this;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * Set in onCreate, so calls made before onCreate get null.
     */
    public static Context getContext() {
        return appContext;
    }
    public static RequestQueue requestQueue;


    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    private static Context appContext;
    protected LocationClient locationClient;
    public String address="";
    public LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    /**
     * The option built in onCreate sets its own coordinate type, bd09ll, instead of reading this
     * field.
     */
    public String coordType = "gcj02";


    /**
     * Created when the class loads but only initialized at the end of onCreate.
     */
    public static ChatHelper  chatModel = new ChatHelper();
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // init global variables
        DeviceInfo.init(AppApplication.this);
        TrackManager.setServerUrl("http://track.example/app/");
        // Bound to the application context, so the queue is not tied to any activity's lifetime.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // 图片加载初始化
        ImageOptions.init(this);

        //初始化小米推送
        MiPushRegistrar.register(this);
        //百度地图
        SDKInitializer.initialize(this);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        // The client is configured here but not started; callers get it through getLocationClient.
        locationClient = new LocationClient(getApplicationContext());
        //设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);        // 是否打开GPS
        option.setCoorType("bd09ll"); // 设置坐标系
        option.setPriority(2);// 1.gps 2.网络
        option.setProdName("DemoApp"); // 设置产品线名称
        // Once started, the client requests a location every 1000 ms.
        option.setScanSpan(1000);        // 设置定时定位的时间间隔。单位毫秒
        option.setAddrType("all");
        locationClient.setLocOption(option);

        // Any exception is swallowed and the mkdirs result is ignored, so the folder may still be
        // missing afterwards.
        try {
            File file = new File(Environment.getExternalStorageDirectory() + AppConfig.appDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {}
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
        //初始化群聊组件
        chatModel.init(this);

    }
    public LocationClient getLocationClient() {
        return locationClient;
    }

}
