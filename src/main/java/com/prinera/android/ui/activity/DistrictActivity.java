/*
 * Lets the user pick up to three expected cities from the cached city list shown in a grid, and
 * hands their ids back to the caller. Each tap toggles a city in selectedIds, restyles the tapped
 * cell, and rebuilds the summary text from the cache. The confirm button returns the ids under the
 * "districtId" extra with RESULT_OK. The back area finishes without setting a result.
 */
package com.prinera.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.data.model.City;
import com.prinera.android.ui.adapter.DistrictAdapter;

import java.util.ArrayList;
import java.util.List;

public class DistrictActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout titleLeftLlyt;
    private TextView titleTv;
    private TextView otherTv;
    private GridView districtGv;
    private DistrictAdapter adapter;
    private List<City> districts = null;
    private ArrayList<String> districtNames = null;
    private TextView showDistrictTv;
    private ArrayList<String> selectedIds = null;
    private View titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lists are created before super.onCreate, so they already exist when any base-class
        // startup code runs.
        districts = new ArrayList<City>();
        districtNames = new ArrayList<String>();
        selectedIds = new ArrayList<String>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.title);
        titleTv = (TextView) findViewById(R.id.titleTv);
        otherTv = (TextView) findViewById(R.id.otherTv);
        titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);
        showDistrictTv = (TextView) findViewById(R.id.showDistrictTv);
        districtGv = (GridView) findViewById(R.id.districtGv);
        adapter = new DistrictAdapter(this);
        districtGv.setAdapter(adapter);
        // A transparent selector stops the grid's default press highlight from covering the
        // backgrounds set on tap.
        districtGv.setSelector(new ColorDrawable(0));

        districtGv.setOnItemClickListener(this);
        titleLeftLlyt.setOnClickListener(this);
        otherTv.setOnClickListener(this);

        titleTv.setText("期望城市");

        otherTv.setBackgroundResource(R.drawable.title_save_btn_bg);
        otherTv.setText("确定");
        otherTv.setTextSize(15.0f);
        otherTv.setTextColor(Color.parseColor("#00C0FF"));
    }

    @Override
    public void initDate() {
        districts = CacheUtil.getCities();

        adapter.setData(districts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_district;
    }

    @Override
    public void parseURI(Uri uri) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.titleLeftLlyt:
                finish();
                break;
            case R.id.otherTv:
                Intent intent = new Intent();
                // Ids are returned in tap order; if nothing was picked the extra is an empty list.
                intent.putStringArrayListExtra("districtId", selectedIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on a city that is already selected deselects it and restores the gray frame and
        // grey text.
        if (selectedIds.contains(((City) adapter.getItem(position)).id)) {
            ((TextView) view.findViewById(R.id.nameTv)).setBackgroundResource(R.drawable.gray_frame_white_bg_conners);
            ((TextView) view.findViewById(R.id.nameTv)).setTextColor(Color.parseColor("#666666"));
            selectedIds.remove(((City) adapter.getItem(position)).id);
            updateSelectedText(selectedIds);
        } else {
            // Once three ids are held, taps on unselected cities are ignored with no feedback.
            if (selectedIds.size() < 3) {
                ((TextView) view.findViewById(R.id.nameTv)).setBackgroundResource(
                        R.drawable.blue_bg_conners);
                ((TextView) view.findViewById(R.id.nameTv)).setTextColor(Color.WHITE);
                selectedIds.add(((City) adapter.getItem(position)).id);
                updateSelectedText(selectedIds);
            }
        }
    }

    /**
     * Because the outer loop walks the cached cities, names appear in cache order rather than tap
     * order. Each name gets three trailing spaces, and the substring removes only one: ids for A
     * and B give "A   B   ", then "A   B  ". A null or empty list leaves the string empty and
     * hides the view.
     */
    private void updateSelectedText(ArrayList<String> sIds) {
        String selectedDisplay = "";
        if (sIds != null && sIds.size() > 0) {
            ArrayList<City> cities = CacheUtil.getCities();
            int citySize = cities.size();
            int size = sIds.size();
            for (int i = 0; i < citySize; i++) {
                for (int j = 0; j < size; j++) {
                    if (sIds.get(j) .equals(cities.get(i).id)) {
                        selectedDisplay += cities.get(i).name + "   ";
                    }
                }
            }

            selectedDisplay = selectedDisplay.substring(0, selectedDisplay.length() - 1);
        }

        if (! TextUtils.isEmpty(selectedDisplay)) {
            showDistrictTv.setVisibility(View.VISIBLE);
            showDistrictTv.setText(selectedDisplay);
        } else {
            showDistrictTv.setVisibility(View.GONE);
        }
    }
}
