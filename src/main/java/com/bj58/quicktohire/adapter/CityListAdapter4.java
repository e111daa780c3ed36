/*
 * Lists cities in a ListView and shows a letter header above the first city of each letter group.
 * Rows are recycled through a CityViewHolder2 stored as the view's tag. Each bind takes the group
 * letter from the city's sortKey and compares it with the previous row's letter, and each row gets
 * a CityClickListener for its city.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.bj58.quicktohire.model.CityListBean.City;
import com.prinera.android.R;

import java.util.List;

public class CityListAdapter4 extends BaseAdapter implements SectionIndexer {
	
	private  List<City> cities;
	Context context;
	
	public CityListAdapter4(List<City> cities, Context context) {
		this.context = context;
		this.cities = cities;
	}

	@Override
    public int getCount() {
		return cities.size();
    }
    
    @Override
    public Object getItem(int position){
    	return cities.get(position);
    }

	@Override 
	public long getItemId(int position) {
		return Long.valueOf( cities.get(position).id);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityViewHolder2 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_residence, parent, false);
			holder = new CityViewHolder2(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder2) convertView.getTag();
		}
		City citiy = cities.get(position);
		
		bindSectionTitle(holder, position, citiy);
		
		holder.nameText.setText(citiy.name);
		holder.itemLayout.setOnClickListener(new CityClickListener(this, citiy));
		
		return convertView;
	}
	
	/**
	 * Returns early on a missing holder, a negative position or a null city. Otherwise the header
	 * shows only at position 0 or when the letter differs from the previous row's; e.g. sortKeys
	 * "baoding" then "beijing" both give "B", so the second row hides its header.
	 */
	private void bindSectionTitle(CityViewHolder2 holder, int position, City citiy) {
		if(holder == null || position < 0 || null == citiy) return;
		
		String section = sortLetter(citiy.sortKey);
		
		if(position > 0) {
			City citiyPrev = (City)getItem(position-1);
			String sectionPrev = sortLetter(citiyPrev.sortKey);
			if (section == null ? sectionPrev == null : section.equals(sectionPrev)) {
				holder.titleLayout.setVisibility(View.GONE);
				holder.titleText.setText(section);
			} else {
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleText.setText(section);
			}
		} else {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.titleText.setText(section);
		}
	}
	
	/**
	 * A null or empty key gives "#", and a letter gives its upper case ('b' becomes 'b' + 'A' -
	 * 'a' = 'B'). Any other first character, such as a digit, gives null, and the null-aware
	 * comparison in bindSectionTitle accepts that.
	 */
	private String sortLetter(String sortKey) {
		String result = null;
		if(null == sortKey || sortKey.length() <= 0) {
			result = String.valueOf('#');
		} else {
			char sortChar = sortKey.charAt(0);
			if (sortChar >= 'A' && sortChar <= 'Z') {
				result = String.valueOf(sortChar);
			} else if (sortChar >= 'a' && sortChar <= 'z') {
				result = String.valueOf((char) (sortChar + 'A' - 'a'));
			}
		}
		return result;
	}
	@Override
	public Object[] getSections() {
		return null;
	}
	
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Compares the raw first character of sortKey with sectionIndex as a char code. So 66
		// ('B') finds a key starting with upper-case B but not one starting with "b". Returns -1
		// when no city matches.
		for (int i = 0, count = getCount(); i < count; i++) {
			City citiy = (City) getItem(i);
			if (citiy.sortKey.charAt(0) == sectionIndex) {
                return i;
            }
		}
		return -1;
	}

	@Override public int getSectionForPosition(int position) {
		return 0;
	}
}
