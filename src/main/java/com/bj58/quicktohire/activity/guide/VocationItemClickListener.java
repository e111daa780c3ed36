/*
 * Handles a tap on the profession grid: it saves the profession's name and id in FilterPrefs,
 * enables the enter button on the first tap, and highlights the tapped cell.
 */
package com.bj58.quicktohire.activity.guide;

import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.prinera.android.R;

class VocationItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseVocationActivity activity;

    VocationItemClickListener(ChooseVocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes AppConfig.professionList directly, so the adapter must keep the
        // same order.
        FilterPrefs.setNewPositionFinal(AppConfig.professionList.get(position).name);
        FilterPrefs.setNewPositionId(AppConfig.professionList.get(position).id);
        if (!activity.vocationChosen) {
            activity.vocationChosen = true;
            activity.enterButton.setBackgroundResource(R.color.colorPrimary);
        }
        // This flag is written on every tap, not only the first.
        FilterPrefs.setChoosed(true);
        activity.vocationAdapter.setSelectedPosition(position);
        activity.vocationAdapter.notifyDataSetChanged();
    }
}
