/*
 * Lets the user pick an image folder. initViews sets up the title bar and the list, creates
 * folderManager and starts LoadFolderImagesTask, which calls queryImages in the background and
 * refreshAdapter afterwards. queryImages reads every image from the media store, registers each
 * one in folderManager and attaches the mini thumbnail path where one exists. Tapping a folder
 * returns its path and display name with result code 153601, and the cancel text returns 163401
 * with no data.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.component.AlbumHelper;
import com.bj58.common.component.IMListView;
import com.bj58.common.component.ImagePathHolder;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.PictureFolderAdapter;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.ArrayList;

public class SelectPictureFolderActivity extends BaseActivity implements
		View.OnClickListener {

	private IMListView folderList;
	private PictureFolderAdapter adapter;
	AlbumHelper folderManager;
	private TextView titleText;
	private TextView rightText;
	private ImageView backButton;

	@Override
	protected void setLayout() {
		setContentView(R.layout.common_activity_select_picture_folder);
	}

	@Override
	protected void initViews() {

		if (CommonUtils.isAtLeastKitKat()) {
			// On KitKat and later the top strip is sized to the status bar height; its parent must
			// be a RelativeLayout or the layout-params cast fails.
			LinearLayout topLayout = (LinearLayout) findViewById(R.id.ll_pic_folder);
			RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) topLayout
					.getLayoutParams();
			ly.height = getStatusBarHeight();
			topLayout.setLayoutParams(ly);
		}

		titleText = (TextView) findViewById(R.id.tv_title);
		rightText = (TextView) findViewById(R.id.right_tv);
		backButton = (ImageView) findViewById(R.id.iv_back);

		titleText.setText("照片");
		rightText.setText(getResources().getString(R.string.cancle));
		backButton.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);

		folderList = (IMListView) findViewById(R.id.select_picture_folder_list);
		adapter = new PictureFolderAdapter(this);
		folderList.setAdapter(adapter);

		// Must exist before loadFolders starts the task, because queryImages adds every image to
		// it.
		folderManager = new AlbumHelper();

		loadFolders();

		bindItemClick();
	}

	@Override
	protected void initListeners() {
		rightText.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void handleProxyEntity(ProxyEntity entity) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void bindItemClick() {
		folderList
				.setOnItemClickListener(new FolderItemClickListener(this));
	}

	/**
	 * Puts the chosen path under "FOLDER_PATH" and AlbumHelper's display name for it under
	 * "TITLE", sets result code 153601, then finishes.
	 */
	void returnFolderResult(String paths) {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("FOLDER_PATH", paths);
		b.putString("TITLE",
				AlbumHelper.getFolderDisplayName(this, paths));
		intent.putExtras(b);
		setResult(153601, intent);
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	private void loadFolders() {
		new LoadFolderImagesTask(this).execute();
	}

	/**
	 * Gives the adapter the filled folderManager before notifying it, so the list shows the
	 * folders added by the load task.
	 */
	final void refreshAdapter() {
		if (adapter != null) {
			adapter.setFolderManager(folderManager);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Runs on the load task's background thread and returns images newest first by DATE_ADDED;
	 * each holder's remotePath is the image file path, and localPath stays null until a thumbnail
	 * matches.
	 */
	final ArrayList<ImagePathHolder> queryImages() {
		SparseArray<ImagePathHolder> images = new SparseArray<ImagePathHolder>();
		ArrayList<ImagePathHolder> ims = new ArrayList<ImagePathHolder>();

		String[] original_project = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA };

		Cursor original_cur = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, original_project,
				null, null, MediaStore.Images.Media.DATE_ADDED + " desc");

		if (original_cur != null) {
			while (original_cur.moveToNext()) {
				ImagePathHolder im = new ImagePathHolder();
				im.remotePath = original_cur.getString(1);
				im.localPath = null;
				ims.add(im);
				// Keyed by the media _ID so that the thumbnail pass can find each holder through
				// the thumbnail's IMAGE_ID.
				images.put(original_cur.getInt(0), im);
				folderManager.addImage(im);
			}
		}
		if (original_cur != null) {
			original_cur.close();
		}

		String[] thumbnail_project = { MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };

		// Only MINI_KIND thumbnails are read; images without one keep a null localPath.
		Cursor thumbnail_cur = getContentResolver().query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				thumbnail_project, MediaStore.Images.Thumbnails.KIND + " = ?",
				new String[] { String
						.valueOf(MediaStore.Images.Thumbnails.MINI_KIND) },
				null);

		if (thumbnail_cur != null) {
			while (thumbnail_cur.moveToNext()) {
				ImagePathHolder im = images.get(thumbnail_cur.getInt(0));
				if (im != null) {
					im.localPath = thumbnail_cur.getString(1);
				}
			}
		}
		if (thumbnail_cur != null) {
			thumbnail_cur.close();
		}
		// The id map is only needed for the join; the returned list still holds every holder.
		images.clear();
		return ims;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
			// Cancel sets 163401 with no intent, so no folder data is returned.
			setResult(163401);
			finish();
			break;

		default:
			break;
		}
	}

}
