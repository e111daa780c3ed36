/*
 * Shows a two-level picker dialog with a province list beside a district list, plus confirm text,
 * an optional change link and a location label. Callers construct it and show it so onCreate binds
 * the views, then call showProvinces. Province taps rebuild the district list through
 * showDistricts, and district taps refine the choice. The choice lives in selectedId and
 * selectedName, which the click handlers in this package read and write directly on the dialog.
 */
package com.bj58.quicktohire.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.quicktohire.adapter.CityListAdapter2;
import com.bj58.quicktohire.adapter.CityMoreAdapter;
import com.bj58.quicktohire.model.CityListBean;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {

    private LinearLayout layoutPlace;
    private ListView mainList;
    private ListView moreList;
    private TextView okText;
    private TextView changeText;
    private TextView locationText;
    private TextView currentText;
    private LinearLayout changeLayout;
    List<CityListBean> cities = new ArrayList<CityListBean>();
    CityListAdapter2 provinceAdapter;
    CityMoreAdapter districtAdapter;
    String selectedId;
    String selectedName;
    BaseActivity activity;
    private Context context;
    String defaultId;
    private Boolean showChange = true;
    OnCityPickedListener listener;

    public CityPickerDialog(Context context, boolean showChange) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.showChange = showChange;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_work_place);
        moreList = (ListView) findViewById(R.id.dialog_work_place_morelist);
        mainList = (ListView) findViewById(R.id.dialog_work_place_mainlist);
        okText = (TextView) findViewById(R.id.dialog_work_place_ok);
        changeLayout = (LinearLayout) findViewById(R.id.dialog_work_place_change_ll);
        changeText = (TextView) findViewById(R.id.dialog_work_place_change);
        locationText = (TextView) findViewById(R.id.dialog_work_place_location);
        currentText = (TextView) findViewById(R.id.dialog_work_place_current);
        layoutPlace = (LinearLayout) findViewById(R.id.dialog_work_place_ll);

        if (!showChange){
            changeText.setVisibility(View.GONE);
        }
        else{
            changeText.setVisibility(View.VISIBLE);
        }

        // The context given to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException.
        activity = (BaseActivity) context;

        bindListeners();
    }

    /**
     * Each handler receives this dialog so it can read and update the shared selection fields.
     */
    private void bindListeners() {
        mainList.setOnItemClickListener(new ProvinceClickListener(this));

        moreList.setOnItemClickListener(new DistrictClickListener(this));

        okText.setOnClickListener(new CityConfirmClickListener(this));

        changeText.setOnClickListener(new OpenResidenceClickListener(this));
    }

    /**
     * Writes into a view found in onCreate, so it works only once the dialog has been shown;
     * earlier, locationText is still null.
     */
    public void setLocation(String cityname) {
        locationText.setText(cityname);
    }

    /**
     * Supplies the id used when a province named 不限 has no districts.
     */
    public void setDefaultId(String id) {
        this.defaultId = id;
    }

    /**
     * Needs a non-empty list, since it opens on the first entry, and must run after onCreate.
     * cities gets a new list holding the same CityListBean objects the adapter shows.
     */
    public void showProvinces(List<CityListBean> citylist1) {
        cities = new ArrayList<CityListBean>();
        cities.addAll(citylist1);

        provinceAdapter = new CityListAdapter2(context, citylist1);
        provinceAdapter.setSelectedPosition(0);
        mainList.setAdapter(provinceAdapter);
        mainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        showDistricts(citylist1.get(0).child);
    }

    /**
     * Sets the default selection for the currently selected province, then shows data in the
     * district list. The choice is read from cities and the province adapter's position, not from
     * data. For a province with id 1 and districts [不限, X id 2], the result is id 1 named 不限; with
     * [X id 2] it is id 2 named X. With no districts it is defaultId for a province named 不限,
     * otherwise the province id with an empty name.
     */
    void showDistricts(List<CityListBean.City> data) {
        if ((cities.get(provinceAdapter.getSelectedPosition()).child != null)
                && (cities.get(provinceAdapter.getSelectedPosition()).child.size() > 0)) {
            if (cities.get(provinceAdapter.getSelectedPosition()).child.get(0).name
                    .equals("不限")) {
                selectedId = cities.get(provinceAdapter.getSelectedPosition()).id;
                selectedName = "不限";
            } else {
                selectedId = cities.get(provinceAdapter.getSelectedPosition()).child
                        .get(0).id;
                selectedName = cities.get(provinceAdapter.getSelectedPosition()).child
                        .get(0).name;
            }
        } else {
            if (cities.get(provinceAdapter.getSelectedPosition()).name
                    .equals("不限")) {
                selectedId = defaultId;
                selectedName = "不限";
            } else {
                selectedId = cities.get(provinceAdapter.getSelectedPosition()).id;
                selectedName = "";
            }
        }
        districtAdapter = new CityMoreAdapter(context, data);

        moreList.setAdapter(districtAdapter);
        districtAdapter.notifyDataSetChanged();

    }

    public void setOnCityPickedListener(OnCityPickedListener listener) {
        this.listener = listener;
    }

}
