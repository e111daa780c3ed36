/*
 * Shows a two-column picker: a list of cities and, beside it, the areas of the selected city. Its
 * package-level fields hold state that three listener classes read and write. The main item
 * listener changes the city and reloads areas through showChildCities. The sub item listener
 * records an area. The OK listener reports city name, area name and area id, then dismisses.
 */
package com.bj58.quicktohire.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.adapter.CityListAdapter;
import com.bj58.quicktohire.adapter.MoreCityAdapter;
import com.bj58.quicktohire.model.CityListBean;
import com.prinera.android.R;

import java.util.List;

public class SelectCityDialog extends Dialog{
	
	private Context context ;
	/**
	 * These fields are not private because the listener classes in this package read and write
	 * them. selectedAreaName and selectedAreaId hold the area that OK reports unless it rereads
	 * the sub list.
	 */
	List<CityListBean> cityList;
	CityListAdapter mainAdapter;
	MoreCityAdapter subAdapter;
	String selectedCityName;
	String selectedAreaName;
	String selectedAreaId;
	private ListView mainListView,moreListView;
	private TextView okBtn,titleTv;
	OnCitySelectListener onCitySelectListener;

	public SelectCityDialog(Context context,List<CityListBean> cityList) {
		super(context, R.style.ShareDialog);
		this.context = context ;
		this.cityList = cityList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_city_dialog);
		moreListView = (ListView) findViewById(R.id.select_city_dialog_morelist);
		mainListView = (ListView) findViewById(R.id.select_city_dialog_mainlist);
		okBtn = (TextView) findViewById(R.id.select_city_dialog_ok);
		titleTv = (TextView) findViewById(R.id.select_city_dialog_title);

		// With a null or empty list no adapters or listeners are attached, so both lists stay
		// empty and the OK button does nothing.
		if(cityList!=null&&cityList.size()>0){
			mainAdapter = new CityListAdapter(context, cityList);
			mainAdapter.setSelectedPosition(0);
			mainListView.setAdapter(mainAdapter);
			// 1 is ListView's single-choice mode.
			mainListView.setChoiceMode(1);
			// mainAdapter must already exist with position 0 selected here, because
			// showChildCities falls back to the selected city's id when the first city has no
			// children.
			showChildCities(cityList.get(0).child);
			bindListeners();		
		}

	}

	private void bindListeners(){
		
		mainListView.setOnItemClickListener(new CityMainItemClickListener(this));
		moreListView.setOnItemClickListener(new CitySubItemClickListener(this));
		
		okBtn.setOnClickListener(new CityOkClickListener(this));
	}
	
	void showChildCities(List<CityListBean.City> child){
		// The default area is taken from the first entry of the given child list. When that
		// list is empty, the selected city's own id is used and the area name is left empty.
		if(child!=null&&child.size()>0){
			selectedAreaId = child.get(0).id;
			selectedAreaName = child.get(0).name;
		}
		else{
			selectedAreaId = cityList.get(mainAdapter.getSelectedPosition()).id;
			selectedAreaName="";
		}
		// A fresh adapter is built on every call, so the sub selection returns to the first row
		// whenever the city changes.
		subAdapter = new MoreCityAdapter(context, child);
		moreListView.setAdapter(subAdapter);
		subAdapter.setSelectedPosition(0);
		subAdapter.notifyDataSetChanged();
	}
	
	public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
		this.onCitySelectListener = onCitySelectListener;
	}
}
