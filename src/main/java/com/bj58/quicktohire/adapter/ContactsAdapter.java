/*
 * Lists contacts under letter headers for a ListView that can jump by section. Each row shows the
 * contact's name and one of four bundled avatars, chosen at random on each bind. A header with the
 * first letter of the sortKey appears only where that letter differs from the previous row's.
 * Tapping the row's item layout opens the contact through ContactDetailClickListener. The section
 * lookup scans the list for the first sortKey that begins with the requested character.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.bj58.quicktohire.model.ContactsBean;
import com.prinera.android.R;

import java.util.List;
import java.util.Random;

/** 联系人适配器 */
public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Package-private so ContactDetailClickListener can use it.
	 */
	Context context;
	private List<ContactsBean> contacts;

	public ContactsAdapter(List<ContactsBean> contacts, Context context) {
		this.context = context;
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The contact's own id serves as the row id.
		return contacts.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
			holder = new ContactItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ContactItemViewHolder) convertView.getTag();
		}

		ContactsBean contact = contacts.get(position);

		bindSectionHeader(holder, position, contact);
		holder.nameText.setText(contact.name);

		// 设置头像
		Random random = new Random();
		// The avatar is drawn at random each time the row is bound, so a contact can show a
		// different picture after scrolling or a refresh.
		switch (random.nextInt(4)) {
		case 0:
			holder.photoImage.setImageResource(R.drawable.contacts1);
			break;
		case 1:
			holder.photoImage.setImageResource(R.drawable.contacts2);
			break;
		case 2:
			holder.photoImage.setImageResource(R.drawable.contacts3);
			break;
		case 3:
			holder.photoImage.setImageResource(R.drawable.contacts4);
			break;
		}

		// A new listener is set on each bind, so a recycled row opens the contact it now shows.
		holder.itemLayout.setOnClickListener(new ContactDetailClickListener(this, contact));
		return convertView;
	}

	private void bindSectionHeader(ContactItemViewHolder holder, int position, ContactsBean data) {
		// Does nothing when holder or data is null or position is negative.
		if (holder != null && position >= 0 && data != null) {
			// 开头字母
			String currentSortKey = toSectionLetter(data.sortKey);
			// 开始绑定数据
			if (position > 0) {
				// 不是首个条目
				String preSortKey = toSectionLetter(((ContactsBean) getItem(position - 1)).sortKey);
				// When the letter matches the row above, the header is hidden but its text is
				// still updated. The first row, or a row with a new letter, shows the header.
				if (currentSortKey.equals(preSortKey)) {
					// 隐藏头部
					holder.titleLayout.setVisibility(View.GONE);
					holder.titleText.setText(currentSortKey);
				} else {
					holder.titleLayout.setVisibility(View.VISIBLE);
					holder.titleText.setText(currentSortKey);
				}
			} else {
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleText.setText(currentSortKey);
			}
		}
	}

	/**
	 * Maps a sortKey to its header letter. For example, 'zhao' starts with char 122, and minus 32
	 * gives 90, so Z; 'Li' gives L. A key that starts with a digit or any other character gives #,
	 * as does a null or empty key.
	 */
	private String toSectionLetter(String sortKey) {
		String firstLetter = null;
		if (sortKey != null && sortKey.length() > 0) {
			int firstChar = sortKey.charAt(0);
			if (firstChar >= 'A' && firstChar <= 'Z') {
				// A～Z
				firstLetter = String.valueOf((char) firstChar);
			} else if (firstChar >= 'a' && firstChar <= 'z') {
				// a～z
				firstLetter = String.valueOf((char) (firstChar - 32));
			} else {
				firstLetter = String.valueOf('#');
			}
		} else {
			firstLetter = String.valueOf('#');
		}

		return firstLetter;
	}

	@Override
	public Object[] getSections() {
		// Returns no section array; getPositionForSection takes character codes as section values.
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Returns the first row whose sortKey starts with the character whose code is section, so
		// 65 finds the first key starting with A. The raw first character is compared, so an
		// uppercase code does not find a lowercase key. The method returns -1 when no row matches.
		for (int i = 0, count = getCount(); i < count; i++) {
			ContactsBean c = (ContactsBean) getItem(i);
			// 某个item的字典类序的第一个字母等于当前section, 就是这个了, 返回当前position.
			if (c.sortKey != null && c.sortKey.length() > 0 && c.sortKey.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Reports section 0 for every position.
		return 0;
	}
}
