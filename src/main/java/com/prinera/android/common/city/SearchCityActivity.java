/*
 * Abstract activity that shows a text box and narrows a city list as the user types. Subclasses
 * fill allCities through loadCityList, and showProgressAndLoadCities fetches cities from
 * CityRepository behind a cancelable progress dialog. onCreate sets the layout and then posts
 * InitRunnable, so setup runs on a later pass of the main loop. initView wires the search box to
 * SearchTextWatcher and builds the list adapter only when allCities already holds cities.
 * filterCities supplies the matches.
 */
package com.prinera.android.common.city;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.model.city.City;
import com.prinera.android.ui.activity.BaseActivity;
import com.prinera.android.ui.view.CityAdapter;

import java.util.ArrayList;

/**
 * 模糊搜索城市列表界面
 */

public abstract class SearchCityActivity extends BaseActivity implements CityAdapter.CityAdapterListener {

	EditText searchInput;
	private ListView resultList;
	CityAdapter cityAdapter;

	private ImageView backButton;

	/**
	 * Full city list that the filter reads. filterCities returns this same list object, not a new
	 * one, when the keyword is empty.
	 */
	ArrayList<City> allCities;

	AlertDialog progressDialog;

    TextView filterWarning;

    /**
     * 按中文名或拼音前缀筛选城市，关键字为空时返回全部城市
     */
    ArrayList<City> filterCities(String keyword) {
        ArrayList<City> result;
        if (TextUtils.isEmpty(keyword)) {
            result = allCities;
        } else {
            result = new ArrayList<>();
            // Only the keyword is lowercased; name and pinyin are compared as stored. For example,
            // "Bei" becomes "bei" and matches a city whose pinyin starts with "bei".
            String lowerKeyword = keyword.toLowerCase();
            for (City city : allCities) {
                if (!city.name.startsWith(lowerKeyword) && !city.pinyin.startsWith(lowerKeyword)) {
                    continue;
                }
                result.add(city);
            }
        }
        return result;
    }

    void showProgressAndLoadCities() {
        // The dialog is cancelable, so the user can close it while CityRepository is still
        // loading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("内容获取中...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        CityRepository.loadCities(new SearchCityLoadCallback(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.default_activity_search_city);
        new Handler().post(new InitRunnable(this));
	}

    protected abstract void loadCityList();

    @Override
    public void initView() {
        findViewById(R.id.center_input_container).setVisibility(View.VISIBLE);
        searchInput = (EditText) findViewById(R.id.center_edit);
        searchInput.setHint("中文/拼音搜索城市");
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        filterWarning = (TextView) findViewById(R.id.activity_city_filter_warning);

        backButton = (ImageView) findViewById(R.id.left_image_btn);
        backButton.setOnClickListener(new BackClickListener(this));

        // With no cities loaded, no adapter or item listener is set, so cityAdapter and resultList
        // stay null.
        if (allCities != null && allCities.size() > 0) {
            resultList = (ListView) findViewById(R.id.activity_city_filter_listview);


            cityAdapter = new CityAdapter(this, allCities, this);
            resultList.setAdapter(cityAdapter);

            resultList.setOnItemClickListener(new CityListClickListener(this));
        }
    }


	@Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it is not left attached to the destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
