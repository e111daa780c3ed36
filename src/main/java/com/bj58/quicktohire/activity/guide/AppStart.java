/*
 * Runs the launch screen: it fires the profession and city list requests, starts location, seeds
 * the contacts and the address database, then leaves for the guide or main screen. Responses come
 * back through onDataResult, which fills the shared AppConfig lists and the city ids in
 * FilterPrefs. LocationReceiver writes each fix into this activity's fields and, when it has a
 * city name, asks presenter for the city id; that response also lands in onDataResult. The
 * presenters must exist before initData registers the receiver. GoToMainRunnable fires one second
 * after initData and does not wait for any of these results.
 */
package com.bj58.quicktohire.activity.guide;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.baidu.location.LocationClient;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityIdBean;
import com.bj58.quicktohire.request.CityIdRequest;
import com.bj58.quicktohire.request.ProfessionCityApi;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Splash screen: fires the profession and city list requests, starts location, seeds contacts and
 * the address database, then hands off to GuideActivity (first open) or MainActivity after one
 * second.
 */
public class AppStart extends BaseActivity {
    /**
     * Latitude and longitude of the last network fix, written by LocationReceiver and stored as
     * strings in FilterPrefs.
     */
    double latitude;
    double longitude;
    private String cityId;
    private LocationReceiver locationListener;
    /**
     * Request string built by LocationReceiver from the base parameters followed by cityname= and
     * the trimmed city name.
     */
    public StringBuilder addressBuilder;
    private ProfessionCityApi configPresenter;
    /**
     * Error code of the last getCityId response; 100 is the only value handled as success.
     */
    private int errorCode;
    LocationClient locationClient;
    /**
     * Raw city name of the last network fix; LocationReceiver keeps it across callbacks, so a
     * later non-network fix reuses it.
     */
    String city;
    /**
     * Used by LocationReceiver to call getCityId; the response returns through onDataResult under
     * the action getCityId.
     */
    CityIdRequest presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenters are created before super.onCreate is called, so presenter already exists
        // when LocationReceiver later calls getCityId on it.
        presenter = new CityIdRequest(getProxyCallbackHandler(), this);
        configPresenter = new ProfessionCityApi(getProxyCallbackHandler(), this);
        // The same base parameter map is encrypted separately for each of the two list requests.
        Map<String, String> params = RequestParams.getBaseParams();
        configPresenter.getProfessionList(RequestParams.getEncryptedParamsFromMap(params));
        configPresenter.getCityList(RequestParams.getEncryptedParamsFromMap(params));
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void setLayout() {
        setContentView(R.layout.app_start);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // City id "1" is the default until a getCityId response or LocationReceiver writes another
        // value.
        FilterPrefs.setCityId("1");
        UserPrefs.getInstance(this).setFromAppStart(true);
        ContactsManager.getInstance().loadCallLogs(0);
        ContactsManager.getInstance().loadContacts();
        locationClient = AppApplication.getInstance().getLocationClient();
        locationListener = new LocationReceiver(this);
        // The listener is registered before start or requestLocation, so the first fix reaches
        // LocationReceiver.
        locationClient.registerLocationListener(locationListener);
        if (null != locationClient
                    ) {

            // A client that is not yet running gets start and requestLocation; a client that is
            // already running only asks for a fix.
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            } else {
                locationClient.start();
                locationClient.requestLocation();
            }
            // The hotline contact is only added on the first open; addHotlineContact also skips
            // when a contact with that name already exists.
            if (UserPrefs.getInstance(this).isGuideFirstOpen()) {
                addHotlineContact();
            }
            // The asset is only copied when the file is absent from the files directory, so later
            // launches skip the copy.
            copyAssetToFile("address.db");
            // Navigation is fixed at 1000 ms and does not wait for the list requests, the location
            // fix or getCityId.
            new Handler().postDelayed(new GoToMainRunnable(this), 1000);
        }
    }

    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {
        // Dispatches on each response's action string; 100 is the only error code treated as
        // success.
        switch (proxyEntity.getAction()) {
            case "getCityId":
                errorCode = proxyEntity.getErrorCode();
                // Success writes the returned id to the current, location and selected city ids;
                // failure resets current and selected to "1" and leaves the location id as it was.
                if (errorCode == 100) {
                    cityId = ((CityIdBean) proxyEntity.getData()).id;
                    FilterPrefs.setCityId(cityId);
                    FilterPrefs.setLocationCityId(cityId);
                    FilterPrefs.setSelectedCityId(cityId);
                } else {
                    FilterPrefs.setCityId("1");
                    FilterPrefs.setSelectedCityId("1");
                }
                break;
            case "getProfessionList":
                if (100 == proxyEntity.getErrorCode()) {
                    AppConfig.professionList = (List) proxyEntity.getData();
                }
                break;
            case "getCityList":
                if (100 == proxyEntity.getErrorCode()) {
                    AppConfig.cityList = (List) proxyEntity.getData();
                    // The index is computed once, here, from whatever selected city name is stored
                    // at that moment; a name LocationReceiver writes afterwards does not change it
                    // in this method.
                    AppConfig.selectedCityIndex = findCityIndex();
                }
                break;
            case "get_abtest":
                if(100 == proxyEntity.getErrorCode()){
                    FilterPrefs.setAbData(proxyEntity.getData().toString());
                }else {
                    // A failed A/B response stores "b".
                    FilterPrefs.setAbData("b");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageStart("AppStart");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageEnd("AppStart");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a started client is unregistered and stopped; nulling the field also stops
        // LocationReceiver's restart branch from calling start afterwards.
        if (null != locationClient && locationClient.isStarted()) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Adds one raw contact holding a structured name and three phone numbers, taken from indices
     * 0, 1 and 2 of the supin_numbers array.
     */
    private void addHotlineContact() {
        try {
            ContentResolver resolver = getContentResolver();
            // Matches phone rows whose display name equals the hotline name literal; any match
            // means the contact is already present.
            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] {Phone.DISPLAY_NAME, Phone.RAW_CONTACT_ID},
                    Phone.DISPLAY_NAME + "='\u901f\u8058\u514d\u8d39\u7535\u8bdd\u4e13\u7ebf'", null, null);
            // A null cursor also skips insertion.
            if (null != cursor && cursor.getCount() <= 0) {
                String[] service = getResources().getStringArray(R.array.supin_numbers);
                ContentValues values = new ContentValues();
                // The raw contact is inserted with empty values only to obtain its id, which every
                // data row below references.
                Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, values);
                if (rawContactUri != null) {
                    long rawContactId = ContentUris.parseId(rawContactUri);
                    Uri dataUri = Uri.parse("content://com.android.contacts/data");
                    values.put(Data.RAW_CONTACT_ID, rawContactId);
                    values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
                    values.put(StructuredName.GIVEN_NAME, "\u901f\u8058\u514d\u8d39\u7535\u8bdd\u4e13\u7ebf");
                    resolver.insert(dataUri, values);
                    // clear drops the previous row's keys so the name column does not carry into
                    // the phone rows; RAW_CONTACT_ID is put again for each row.
                    values.clear();
                    values.put(Data.RAW_CONTACT_ID, rawContactId);
                    values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.TYPE, Phone.TYPE_OTHER);
                    values.put(Phone.NUMBER, service[0]);
                    resolver.insert(dataUri, values);
                    values.clear();
                    values.put(Data.RAW_CONTACT_ID, rawContactId);
                    values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.TYPE, Phone.TYPE_OTHER);
                    values.put(Phone.NUMBER, service[1]);
                    resolver.insert(dataUri, values);
                    values.clear();
                    values.put(Data.RAW_CONTACT_ID, rawContactId);
                    values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.TYPE, Phone.TYPE_OTHER);
                    // The array needs at least three entries; a shorter one throws here, the catch
                    // below discards the exception, and the contact keeps only the rows already
                    // inserted.
                    values.put(Phone.NUMBER, service[2]);
                    resolver.insert(dataUri, values);
                }
            }
        } catch (NumberFormatException e) {
        } catch (Exception e) {
        }
    }

    private void copyAssetToFile(String fileName) {
        InputStream is = null;
        FileOutputStream fos = null;
        AssetManager mgr = getAssets();
        File file = new File(this.getFilesDir(), fileName);
        // A copy that fails midway removes its partial file, so a later launch copies it again.
        if(null == file || !file.exists()) {
            try {
                is = mgr.open(fileName);
                fos = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[4096];
                int len = 0;
                while (true) {
                    len = is.read(buf);
                    if (len == -1) {
                        break;
                    }
                    fos.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            } finally {
                // Each stream is closed in its own try, so a failed close of one still closes the
                // other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Scans AppConfig.cityList for the first entry whose name equals the selected city name;
     * returns -1 when the list is null or nothing matches. Example: names A, B, C with B selected
     * gives 1.
     */
    private int findCityIndex() {
        String locationName = FilterPrefs.getSelectedCityName();
        if (null != AppConfig.cityList) {
            int size = AppConfig.cityList.size();
            for (int i = 0; i < size; i++) {
                if (locationName.equals(AppConfig.cityList.get(i).name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The first open goes to GuideActivity, which clears the guide-first-open flag; later opens go
     * to MainActivity.
     */
    final void goToMain() {
        // The flag is read when the runnable fires, one second after initData.
        if (UserPrefs.getInstance(this).isGuideFirstOpen()) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
