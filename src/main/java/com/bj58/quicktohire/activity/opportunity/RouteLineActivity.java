/*
 * Shows bus and walking routes between a start and a destination whose names and optional
 * coordinates arrive as intent extras. Two fragments share one container, and a radio pair picks
 * which of them is visible. Only one of the two address fields is editable at a time, tracked by
 * startSelected. The reverse icon swaps the texts, the points and which field is editable. Tapping
 * OK geocodes the editable field's text in the current city, and the geocode callback stores that
 * point; once both points are known it hands names and points to both fragments to search.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.fragment.BusLineFragment;
import com.bj58.quicktohire.fragment.PersonLineFragment;
import com.bj58.quicktohire.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.prinera.android.R;

/**
 * 公交步行路线导航页面
 */
public class RouteLineActivity extends BaseActivity implements View.OnClickListener,OnGetGeoCoderResultListener, OnGetSuggestionResultListener{
    //标题栏部分
    private ImageView backIcon = null;
    private TextView titleView = null;
    //main部分
    private AutoCompleteTextView startInput = null;
    private AutoCompleteTextView terminalInput = null;
    private Button startOkButton = null;
    private Button terminalOkButton = null;
    private ImageView reverseButton = null;
    public RadioButton busRadio = null;
    public RadioButton personRadio = null;
    private FrameLayout contentArea = null;
    private RouteLineTextWatcher textWatcher = null;

    private BusLineFragment busFragment = null;
    private PersonLineFragment personFragment = null;

    /**
     * Both map search objects report back to this activity as their listener; they are created in
     * onCreate and released in onDestroy.
     */
    SuggestionSearch suggestionSearch = null;
    private ArrayAdapter<String> suggestionAdapter = null;
    private GeoCoder geoCoder = null;

    /**
     * Used only as the "bIsSameCity" fragment argument.
     */
    private Boolean sameCity = true;
    /**
     * The default is overwritten by the intent extra, which becomes null when the extra is
     * missing; a null city stops searchRoute from geocoding and stops onGetGeoCodeResult from
     * showing a route.
     */
    String city = "北京";
    private String startName = "";
    private String terminalName = "";
    private String routeType = "bus";
    private Double startLatitude = 0.0,startLongitude = 0.0;
    private String jobLat;
    private String jobLon;

    /**
     * A null point means that end is not located yet; a route is searched only when both points
     * are non-null.
     */
    private LatLng startPoint = null;
    private LatLng terminalPoint = null;

    /**
     * True while the start field is the editable one; it decides which text searchRoute geocodes
     * and which point onGetGeoCodeResult writes, and swapRoute flips it.
     */
    private Boolean startSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        // Extras are stored in fields before super.onCreate; initData and initFragments later read
        // startName, terminalName, routeType and the points from these fields.
        Intent intent = getIntent();
        if(intent != null){
            startName = intent.getStringExtra("stName");
            terminalName = intent.getStringExtra("enName");
            routeType = intent.getStringExtra("type");
            city = intent.getStringExtra("city");
            sameCity = intent.getBooleanExtra("isSameCity",true);
            startLatitude = intent.getDoubleExtra("stLatitude",0.0);
            startLongitude = intent.getDoubleExtra("stLongitude",0.0);
            jobLat = intent.getStringExtra("joblat");
            jobLon = intent.getStringExtra("joblon");
            // Both coordinates must be non-zero, so a start of (0.0, 116.4) leaves startPoint null
            // and the start must be geocoded from its text.
            if(0.0 != startLatitude && 0.0 != startLongitude){
                startPoint = new LatLng(startLatitude,startLongitude);
            }
            // The destination coordinates arrive as strings and become terminalPoint only when
            // both are non-null and non-empty.
            if(jobLat != null && !jobLat.equals("") && jobLon != null && !jobLon.equals("")){
                terminalPoint = new LatLng(Double.valueOf(jobLat),Double.valueOf(jobLon));
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_route_line);
    }

    @Override
    protected void initViews() {
        // On KitKat and later the status bar placeholder row is sized to the real status bar
        // height.
        if(CommonUtils.isAtLeastKitKat())
        {
            LinearLayout statusBar = (LinearLayout)findViewById(R.id.ll_routeline_statusbar);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            p.height = getStatusBarHeight();
            statusBar.setLayoutParams(p);
        }
        backIcon = (ImageView)findViewById(R.id.iv_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        startInput = (AutoCompleteTextView)findViewById(R.id.act_start);
        terminalInput = (AutoCompleteTextView)findViewById(R.id.act_terminal);
        startOkButton = (Button)findViewById(R.id.btn_start_ok);
        terminalOkButton = (Button)findViewById(R.id.btn_terminal_ok);
        reverseButton = (ImageView)findViewById(R.id.iv_reverse_address);
        busRadio = (RadioButton)findViewById(R.id.rb_route_bus);
        personRadio = (RadioButton)findViewById(R.id.rb_route_person);
        contentArea = (FrameLayout)findViewById(R.id.fl_content_area);

        titleView.setText(R.string.scan_route);
    }

    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
        startOkButton.setOnClickListener(this);
        terminalOkButton.setOnClickListener(this);
        reverseButton.setOnClickListener(this);
        busRadio.setOnClickListener(this);
        personRadio.setOnClickListener(this);
        // One watcher instance is shared by both address fields.
        textWatcher = new RouteLineTextWatcher(this);
        startInput.addTextChangedListener(textWatcher);
        terminalInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_reverse_address:
                if(AppConfig.analyticsEnabled)
                    MobclickAgent.onEvent(this, "chakanluxian_qiehuan");
                swapRoute();
                break;
            // Both OK buttons run the same search, because searchRoute itself picks the field
            // through startSelected; a network type of -1 counts as offline and only shows a
            // toast.
            case R.id.btn_start_ok:
            case R.id.btn_terminal_ok:
                if(AppConfig.analyticsEnabled)
                    MobclickAgent.onEvent(this,"chakanluxian_shuru_queding");
                if(-1 == NetworkUtils.getNetworkType(this)){
                    ToastUtils.show(this,getResources().getString(R.string.no_net));
                    return;
                }
                searchRoute();
                break;
            case R.id.rb_route_bus:
                if(AppConfig.analyticsEnabled)
                    MobclickAgent.onEvent(this, "chakanluxian_gongjiao");
                showBusFragment();
                break;
            case R.id.rb_route_person:
                if(AppConfig.analyticsEnabled)
                    MobclickAgent.onEvent(this, "chakanluxian_buxing");
                showPersonFragment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The suggestion adapter starts on the start field to match startSelected being true;
        // swapRoute moves it to whichever field becomes editable.
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.item_route_autotextview);
        startInput.setAdapter(suggestionAdapter);

        startInput.setText(startName);
        //设置光标位置
        if(startName != null) {
            startInput.setSelection(startName.length());
        }
        terminalInput.setText(terminalName);

        // Runs after the texts are set; the fragment arguments are built from the current names
        // and points.
        initFragments();
    }

    @Override
    protected void onResponse(ProxyEntity entity) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("RouteLineActivity");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("RouteLineActivity");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onDestroy() {
        // Both search objects are released before the activity is torn down.
        suggestionSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }


    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null response keeps the previous suggestions; otherwise the list is replaced and
        // entries without a key are skipped.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggestionAdapter.clear();

        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null) {
                suggestionAdapter.add(info.key);
            }
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On success the location goes to the side that was searched; on failure that side stays
        // null, because searchRoute cleared it before the request.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (startSelected) {
                startPoint = result.getLocation();
            } else {
                terminalPoint = result.getLocation();
            }
        }
        // For example, a start geocoded from text plus a terminal from the job extras leads to
        // showRoute; if either point is still null, the loading state is ended and both fragments
        // show the location failure.
        if(startPoint != null && terminalPoint != null && city != null){
            showRoute();
        } else {
            showNoResult();
            refreshFragments();
        }
    }

    /**
     * 初始化 BusFragment 和 PersonFragment
     */
    private void initFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // Fragments the manager already holds under these tags are reused and only missing ones
        // are created, so the container never gets a second copy of either.
        busFragment = (BusLineFragment) manager.findFragmentByTag("busFragment");
        personFragment = (PersonLineFragment) manager.findFragmentByTag("personFragment");
        Bundle args = buildFragmentArgs();
        FragmentTransaction transaction = manager.beginTransaction();
        if(busFragment == null){
            busFragment = new BusLineFragment();
            busFragment.setArguments(args);
            transaction.add(R.id.fl_content_area, busFragment, "busFragment");
        }
        if(personFragment == null){
            personFragment = new PersonLineFragment();
            personFragment.setArguments(args);
            transaction.add(R.id.fl_content_area, personFragment, "personFragment");
        }
        // A null routeType falls back to bus; any value other than "bus" shows the walking
        // fragment.
        if(routeType != null){
            if(routeType.equals("bus")){
                busRadio.setChecked(true);
                transaction.hide(personFragment);
                transaction.show(busFragment);
            } else {
                personRadio.setChecked(true);
                transaction.hide(busFragment);
                transaction.show(personFragment);
            }
        } else {
            busRadio.setChecked(true);
            transaction.hide(personFragment);
            transaction.show(busFragment);
        }
        transaction.commit();
    }

    private void searchRoute(){
        String startString,terminalString;
        startString = startInput.getText().toString();
        terminalString = terminalInput.getText().toString();
        // getText().toString() yields "" for an empty field, so the empty checks are the real
        // test; both fields must be filled even though only one is geocoded.
        if(startString != null && terminalString != null && !"".equals(startString) && !"".equals(terminalString)){
            startName = startString;
            terminalName = terminalString;
            // The searched side's point is cleared so a failed geocode cannot reuse an old
            // location; the other side's point is kept as it is.
            if(startSelected){
                startPoint = null;
                // With no city no request is sent, and the fragments go straight to the location
                // failure state.
                if(city != null){
                    resetFragments();
                    geoCoder.geocode(new GeoCodeOption().address(startString).city(city));
                }
                else {
                    refreshFragments();
                }
            } else {
                terminalPoint = null;
                if(city != null){
                    resetFragments();
                    geoCoder.geocode(new GeoCodeOption().address(terminalString).city(city));
                }
                else {
                    refreshFragments();
                }
            }
        } else {
            ToastUtils.show(this,"请输入完整地址");
        }
    }

    private void swapRoute(){
        String tempString;
        // Editability moves to the other field: the enabled one is disabled, greyed and loses its
        // adapter and OK button, and the other field takes them over.
        if(startInput.isEnabled()){
            startInput.setEnabled(false);
            startInput.setAdapter(null);
            startInput.setTextColor(getResources().getColor(R.color.subMainTextColor));
            startOkButton.setVisibility(View.GONE);

            terminalInput.setAdapter(suggestionAdapter);
            terminalInput.setEnabled(true);
            terminalInput.setTextColor(getResources().getColor(R.color.mainTextColor));
            terminalOkButton.setVisibility(View.VISIBLE);
        } else {
            terminalInput.setAdapter(null);
            terminalInput.setEnabled(false);
            terminalInput.setTextColor(getResources().getColor(R.color.subMainTextColor));
            terminalOkButton.setVisibility(View.GONE);

            startInput.setEnabled(true);
            startInput.setAdapter(suggestionAdapter);
            startInput.setTextColor(getResources().getColor(R.color.mainTextColor));
            startOkButton.setVisibility(View.VISIBLE);
        }
        // The texts are exchanged after the toggle, so the address being edited moves along with
        // editability. With start "A" editable and terminal "B", the swap shows start "B" disabled
        // and terminal "A" editable, and startSelected becomes false.
        tempString = startInput.getText().toString();
        String temp2 = terminalInput.getText().toString();

        startInput.setText(temp2.toCharArray(), 0, temp2.length());
        startInput.setSelection(temp2.length());
        terminalInput.setText(tempString.toCharArray(),0,tempString.length());
        terminalInput.setSelection(tempString.length());
        // The points swap too, so each point stays paired with its address text.
        LatLng temp = startPoint;
        startPoint = terminalPoint;
        terminalPoint = temp;

        if(startSelected)
            startSelected = false;
        else
            startSelected = true;
    }

    private void showBusFragment(){
        // The other radio is unchecked by hand before the bus fragment is shown.
        personRadio.setChecked(false);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if(personFragment != null){
            transaction.hide(personFragment);
        }
        // A missing fragment is built from the current arguments and added without a tag.
        if (busFragment == null) {
            busFragment = new BusLineFragment();
            Bundle args = buildFragmentArgs();
            busFragment.setArguments(args);
            transaction.add(R.id.fl_content_area, busFragment);
        }
        transaction.show(busFragment);
        transaction.commit();
    }

    private void showPersonFragment(){
        // Mirror of showBusFragment: the bus radio is unchecked and the walking fragment is shown.
        busRadio.setChecked(false);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if(busFragment != null) {
            transaction.hide(busFragment);
        }
        if (personFragment == null) {
            personFragment = new PersonLineFragment();
            Bundle args = buildFragmentArgs();
            personFragment.setArguments(args);
            transaction.add(R.id.fl_content_area, personFragment);
        }
        transaction.show(personFragment);
        transaction.commit();
    }

    /**
     * 创建和刷新两个Fragment 对应的 arguments
     * @return 包含初始化Fragment 需要的参数 的 bundle
     */
    private Bundle buildFragmentArgs(){
        Bundle result = new Bundle();
        result.putBoolean("bIsSameCity",sameCity);
        result.putString("stName",startName);
        result.putString("enName",terminalName);
        result.putString("city",city);
        // Latitude and longitude keys are added only for a known point, so an unknown end has no
        // coordinate entries.
        if(startPoint != null) {
            result.putDouble("startLat", startPoint.latitude);
            result.putDouble("startLng",startPoint.longitude);
        }
        if(terminalPoint != null){
            result.putDouble("terLat",terminalPoint.latitude);
            result.putDouble("terLng",terminalPoint.longitude);
        }
        return result;
    }

    /**
     * Called just before each geocode request is sent.
     */
    private void resetFragments(){
        busFragment.onComplete();
        personFragment.onComplete();
    }

    /**
     * Called together with refreshFragments when geocoding ends without both points.
     */
    private void showNoResult(){
        busFragment.hideLoading();
        personFragment.hideLoading();
    }

    private void refreshFragments(){
        busFragment.showLocationFailure();
        personFragment.showLocationFailure();
    }

    /**
     * 当前可查询的两点俱全，可以开始查询路线
     */
    private void showRoute(){
        // Each fragment gets the names, the points and its own search call; only the bus search is
        // also given the city.
        busFragment.setNames(startName,terminalName);
        busFragment.setPoints(startPoint,terminalPoint);
        busFragment.searchRoute(startPoint,terminalPoint,city);

        personFragment.setRouteNames(startName,terminalName);
        personFragment.setRoutePoints(startPoint,terminalPoint);
        personFragment.searchWalkingRoute(startPoint,terminalPoint);
    }
}
