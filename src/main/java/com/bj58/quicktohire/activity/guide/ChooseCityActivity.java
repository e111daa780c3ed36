/*
 * Lets the user pick a city during the first-run guide and then enters the main screen. initData
 * starts from the located city name stored by LocationReceiver and pre-selects it if it is in
 * AppConfig.cityList. Grid taps are handled by CityItemClickListener, and picks from the full list
 * come back through onActivityResult. All three paths write AppConfig.selectedCityIndex, highlight
 * it through cityAdapter and set cityChosen, which the enter button requires.
 */
package com.bj58.quicktohire.activity.guide;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.opportunity.ChangeCityActivity;
import com.bj58.quicktohire.adapter.VocationGridAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

public class ChooseCityActivity extends BaseActivity implements View.OnClickListener {
    private TextView locationText;
    private TextView noteText;
    private GridView cityGrid;
    /**
     * These fields are package-private because CityItemClickListener updates them directly.
     */
    Button enterButton;
    TextView moreCityText;
    TextView chosenCityText;
    View positionMask;
    VocationGridAdapter cityAdapter = null;
    /**
     * Set by a located city found in the list, by a grid tap, or by a return from the full city
     * list.
     */
    boolean cityChosen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_choose_city);
    }

    @Override
    protected void initViews() {
        locationText = (TextView) findViewById(R.id.tv_location_city);
        noteText = (TextView) findViewById(R.id.tv_note_city);
        cityGrid = (GridView) findViewById(R.id.gv_city);
        enterButton = (Button) findViewById(R.id.btn_enter_next);
        moreCityText = (TextView) findViewById(R.id.tv_more_city);
        chosenCityText = (TextView) findViewById(R.id.tv_choosed_city);
        positionMask = findViewById(R.id.v_make_position);
        // A transparent selector hides the grid's default press highlight; the choice is shown by
        // the adapter's selected position instead.
        cityGrid.setSelector(new ColorDrawable(0));
    }

    @Override
    protected void initListeners() {
        enterButton.setOnClickListener(this);
        moreCityText.setOnClickListener(this);
        cityGrid.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageStart("ChooseCityActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageEnd("ChooseCityActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_city:
                // Request code 50 is matched in onActivityResult together with result code 60; any
                // other pair is ignored.
                startActivityForResult(new Intent(this, ChangeCityActivity.class), 50);
                break;
            case R.id.btn_enter_next:
                // Taps before a city is chosen do nothing.
                if (cityChosen) {
                    if(AppConfig.analyticsEnabled){
                        com.umeng.analytics.MobclickAgent.onEvent(this, "yindoaye_chengshi_xiayibu");
                    }
                    // Clearing the guide-first-open flag here makes later launches of AppStart go
                    // straight to MainActivity.
                    UserPrefs.getInstance(this).setGuideFirstOpen(false);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (50 == requestCode && 60 == resultCode) {
            // An index above 14 is a city past the first fifteen entries: its name goes into
            // chosenCityText and the more-city link gets the solid style. Otherwise the link
            // returns to the stroke style. Example: index 20 takes the first branch, index 3 the
            // second.
            if (AppConfig.selectedCityIndex > 14) {
                chosenCityText.setText(FilterPrefs.getSelectedCityName());
                positionMask.setVisibility(View.GONE);
                chosenCityText.setVisibility(View.VISIBLE);
                moreCityText.setTextColor(getResources().getColor(R.color.white));
                moreCityText.setBackgroundResource(R.drawable.guide_btn_solid_yellow);
                cityAdapter.setSelectedPosition(AppConfig.selectedCityIndex);
                cityAdapter.notifyDataSetChanged();
            } else {
                chosenCityText.setVisibility(View.GONE);
                positionMask.setVisibility(View.VISIBLE);
                moreCityText.setTextColor(getResources().getColor(R.color.btn_stroke_yellow));
                moreCityText.setBackgroundResource(R.drawable.guide_btn_stroke_yellow);
                cityAdapter.setSelectedPosition(AppConfig.selectedCityIndex);
                cityAdapter.notifyDataSetChanged();
            }

            // Returning with a city also enables the enter button.
            if (!cityChosen) {
                cityChosen = true;
                enterButton.setBackgroundResource(R.color.colorPrimary);
            }
        }
    }

    @Override
    protected void initData() {
        // The name is written by LocationReceiver; an empty value means no city was stored.
        String locationCity = FilterPrefs.getLocationCityName();
        if (!"".equals(locationCity)) {
            locationText.setText("定位:" + locationCity);
            // A located city missing from the list gives -1 and shows the unavailable note, and
            // the user must pick by hand.
            AppConfig.selectedCityIndex = findCityIndex(locationCity);
            if (-1 == AppConfig.selectedCityIndex) {
                noteText.setText(R.string.city_unenable_text);
                noteText.setVisibility(View.VISIBLE);
            } else {
                cityChosen = true;
                enterButton.setBackgroundResource(R.color.colorPrimary);
                FilterPrefs.setSelectedCityName(locationCity);
                // The id comes from the matched list entry, not from getCityId.
                FilterPrefs.setSelectedCityId(AppConfig.cityList.get(AppConfig.selectedCityIndex).id);
            }
        } else {
            // In this branch selectedCityIndex keeps its earlier value, such as the one AppStart
            // computed, and cityChosen stays false until the user picks.
            locationText.setText("定位:定位失败");
            noteText.setText("（请手动选择城市）");
            noteText.setVisibility(View.VISIBLE);
        }
        cityAdapter = new VocationGridAdapter(this, AppConfig.cityList, "city");
        // The index is passed to the adapter as it is, including -1.
        cityAdapter.setSelectedPosition(AppConfig.selectedCityIndex);
        cityGrid.setAdapter(cityAdapter);
        // The more-city link only appears when the list holds more than fifteen entries.
        if (null != AppConfig.cityList && AppConfig.cityList.size() > 15) {
            moreCityText.setVisibility(View.VISIBLE);
        } else {
            moreCityText.setVisibility(View.GONE);
        }
    }

    /**
     * The same first-match name scan as in AppStart, on the given name; -1 for a null list or no
     * match.
     */
    private int findCityIndex(String cityName) {
        if (null != AppConfig.cityList) {
            int size = AppConfig.cityList.size();
            for (int i = 0; i < size; i++) {
                if (cityName.equals(AppConfig.cityList.get(i).name)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
