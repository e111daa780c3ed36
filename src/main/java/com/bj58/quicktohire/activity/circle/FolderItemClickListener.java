/*
 * Reads the tapped row's string from the folder adapter and hands it to
 * SelectPictureFolderActivity.returnFolderResult, which returns it as the screen's result.
 */
package com.bj58.quicktohire.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.bj58.quicktohire.adapter.PictureFolderAdapter;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final SelectPictureFolderActivity activity;

	FolderItemClickListener(SelectPictureFolderActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes a PictureFolderAdapter whose items are strings; a null item ends the
		// tap without a result, and the screen stays open.
		String project = (String) ((PictureFolderAdapter) parent.getAdapter())
				.getItem(position);
		if (null != project) {
			activity.returnFolderResult(project);
		}
	}
}
