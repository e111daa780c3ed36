/*
 * Lets the user choose expected job categories for a résumé and returns them to the caller.
 * parseURI reads the previously chosen major and tag ids from the launch URI into majorIds and
 * tagIds, and asks CacheUtil for their display names. initDate then loads the cached major list,
 * shows the first major's tags, ticks the majors already chosen and shows the chosen names.
 * Tapping confirm packs the ids and names into a result Intent with RESULT_OK and finishes, while
 * the back button finishes without a result. The chosen names live in a static list that onCreate
 * resets and onDestroy clears.
 */
package com.prinera.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.data.model.MajorItem;
import com.prinera.android.ui.adapter.MajorAdapter;
import com.prinera.android.ui.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 简历－期望职位
 */
public class MajorActivity extends BaseActivity implements View.OnClickListener{
	private ListView majorList;
	ListView tagList;
	private LinearLayout backLayout;
	private TextView titleTv, confirmTv, selectTv;
	/**
	 * majorItems, the adapters, tagList and the id lists are package-private, so same-package
	 * classes such as the item click listeners, which receive this activity, can reach them.
	 */
	ArrayList<MajorItem> majorItems;
	TagAdapter tagAdapter;
	MajorAdapter majorAdapter;
	List<String> majorIds;
	List<String> tagIds;
	private View titleBar;
	
	/**
	 * 职业名称
	 */
	public static List<String> selectedMajorNames;
	private List<String> selectedIds;
	@Override
	protected void onCreate(Bundle arg0) {
		// The lists are created before super.onCreate so they already exist if the base class
		// calls parseURI or initDate from inside it; the static name list is also reset here so
		// names from an earlier instance do not carry over.
		selectedIds = new ArrayList<String>();
		majorIds = new ArrayList<String>();
		selectedMajorNames = new ArrayList<String>();
		tagIds = new ArrayList<String>();
		super.onCreate(arg0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		confirmTv = (TextView) findViewById(R.id.otherTv);
		backLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);		//返回到上一个页面(即简历编辑页面)
		selectTv = (TextView) findViewById(R.id.selectTv);
		tagList = (ListView) findViewById(R.id.tagLv);
		majorList = (ListView) findViewById(R.id.majorLv);
		majorList.setOnItemClickListener(new MajorItemClickListener(this));
		tagList.setOnItemClickListener(new TagItemClickListener(this));
		backLayout.setOnClickListener(this);
		confirmTv.setOnClickListener(this);
		titleTv.setText("期望职位");
		confirmTv.setBackgroundResource(R.drawable.title_save_btn_bg);
		confirmTv.setText("确定");
		confirmTv.setTextColor(getResources().getColor(R.color.save_font_color));
	}

	@Override
	public void initDate() {
		// The tag list is seeded with the first major's tags. With no cached majors neither
		// adapter is created, but the selected-name label is still updated below.
		majorItems = CacheUtil.getMajorItems();
		if (majorItems != null && majorItems.size() > 0) {
			tagAdapter = new TagAdapter(this);
			tagAdapter.setData(majorItems.get(0).tags);
			majorAdapter = new MajorAdapter(this);
			majorAdapter.setData(majorItems);
			tagList.setAdapter(tagAdapter);
			majorList.setAdapter(majorAdapter);
			syncCheckedState();
		}
		updateSelectedText();
	}

	/**
	 * Ticks each adapter row whose id appears in majorIds and unticks the rest, then refreshes the
	 * list once; it dereferences majorAdapter, so it is only called after initDate has built it.
	 */
	final void syncCheckedState() {
		int size = majorAdapter.getCount();
		for (int i = 0; i < size; i++) {
			MajorItem bean = (MajorItem) majorAdapter.getItem(i);
			if (majorIds.contains(bean.id)) {
				majorAdapter.check(i);
			} else {
				majorAdapter.uncheck(i);
			}
		}
		majorAdapter.notifyDataSetChanged();
	}

	@Override
	public int getContentView() {
		return R.layout.activity_major;
	}

	@Override
	public void parseURI(Uri uri) {
		String id = uri.getQueryParameter("updateMajorIdsData");
		String otherid = uri.getQueryParameter("updateTagIdsData");
		if (!TextUtils.isEmpty(id)) {
			// The first and last characters are stripped before splitting on commas, so ",3,7,"
			// (the shape buildMajorIdsString returns) becomes "3,7" and adds ids "3" and "7"; a
			// missing or empty parameter adds nothing.
			String[] idStr = id.substring(1,id.length()-1).split(",");
			for (int i = 0; i < idStr.length; i++) {
				majorIds.add(idStr[i]);
			}
		}
		if (!TextUtils.isEmpty(otherid)) {
			String[] otherIdStr = otherid.substring(1,otherid.length()-1).split(",");
			for (int i = 0; i < otherIdStr.length; i++) {
				tagIds.add(otherIdStr[i]);
			}
		}
		// The raw, unstripped parameter values go to CacheUtil, and the list it returns replaces
		// the static names.
		selectedMajorNames = CacheUtil.getMajorNames(id,otherid);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titleLeftLlyt:	//返回图标
				finish();
				break;

			case R.id.otherTv: {	//确定按钮
				Intent data = new Intent();
				this.buildTagIdsString();
				this.buildMajorIdsString();
				this.buildSelectedNamesString();
				// tag_ids and major_ids carry the comma-wrapped id strings and tag_name the
				// slash-joined names; each is an empty string when nothing is chosen.
				data.putExtra("tag_ids", this.buildTagIdsString());
				data.putExtra("major_ids", this.buildMajorIdsString());
				data.putExtra("tag_name", this.buildSelectedNamesString());
				this.setResult(RESULT_OK, data);
				finish();
				break;
			}

			default:
				break;
		}
	}
	
	final void updateSelectedText() {
		// Each name is followed by "、", so ["A","B"] is shown as "A、B、"; with no names the label
		// is hidden.
		if (selectedMajorNames != null && selectedMajorNames.size() > 0) {
			selectTv.setVisibility(View.VISIBLE);
			String selectedText = "";
			for (String text : selectedMajorNames) {
				selectedText += text + "、";
			}
			if (!TextUtils.isEmpty(selectedText.trim())) {
				selectTv.setText(selectedText);
			} else {
				selectTv.setText("");
			}
		} else {
			selectTv.setVisibility(View.GONE);
		}
	}
	/**
	 * 构建标签Id字符串
	 */
	private String buildTagIdsString() {
		// Wraps every id in commas, so ids "5" and "9" give ",5,9,", the same shape parseURI
		// strips; no ids give "".
		if (tagIds == null || tagIds.size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (String id : tagIds) {
			sb.append(",");
			sb.append(id);
		}
		sb.append(",");
		return sb.toString();
	}
	
	/** 构建分类Id字符串 **/
	private String buildMajorIdsString() {
		if (majorIds == null || majorIds.size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (String id : majorIds) {
			sb.append(",");
			sb.append(id);
		}
		sb.append(",");
		return sb.toString();
	}
	
	/**
	 * -- "职业1/职业2/职业3/职业4"
	 */
	private static String buildSelectedNamesString() {
		// Joins the names with "/" and no trailing separator, so ["A","B","C"] gives "A/B/C"; null
		// or empty gives "".
		if (selectedMajorNames == null || selectedMajorNames.size() <= 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		int size = selectedMajorNames.size();
		for (int i = 0; i < size; i++) {
			if (i != 0) {
				sb.append("/");
			}
			sb.append(selectedMajorNames.get(i));
		}
		return sb.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static list is dropped with the screen, so buildSelectedNamesString returns "" until
		// onCreate creates a new list.
		if (selectedMajorNames != null) {
			selectedMajorNames = null;
		}
	}
}
