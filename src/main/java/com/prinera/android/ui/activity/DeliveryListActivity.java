/*
 * Pages through the user's application records using an offset and page size sent as strings in a
 * DeliveryListRequest posted on the EventBus. The offset is advanced as soon as a request is
 * posted. The loaded and failed handlers roll it back when nothing usable arrives, so the next
 * request asks for the same page again. A placeholder view stands in for the list when nothing has
 * been loaded or there is no network, and tapping it retries the request behind a modal popup.
 * Each successful page replaces the adapter's data rather than being appended to it.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.request.DeliveryListRequest;
import com.prinera.android.api.request.DeliveryListRequest.DeliveryListFailedEvent;
import com.prinera.android.api.request.DeliveryListRequest.DeliveryListLoadedEvent;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.data.model.DeliveryItem;
import com.prinera.android.ui.adapter.DeliveryListAdapter;
import com.prinera.android.ui.popup.PopupFactory;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LinearLayout defaultBgLlyt;

    private LinearLayout titleLeftLlyt;
    private TextView titleTv;
    PullToRefreshListView listView;
    int offset = 0;
    int pageSize = 10;
    private DeliveryListAdapter adapter;
    private List<DeliveryItem> deliveryList;
    private View titleView;
    private PopupWindow popupWindow;
    private TextView tipTv;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty so the size checks in the loaded and failed handlers have a list to
		// inspect.
		deliveryList = new ArrayList<>();
	}
    @Override
    public void initView() {
        titleView = findViewById(R.id.title);
        titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);
        titleTv = (TextView) findViewById(R.id.titleTv);
        defaultBgLlyt = (LinearLayout) findViewById(R.id.defaultBgLlyt);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        tipTv = (TextView) findViewById(R.id.tipTv);
        // Pull-up loading is switched off; only pull-down refresh, handled by
        // DeliveryRefreshListener, triggers reloads from the list.
        listView.setPullLoadEnabled(false);
        // The label shows month-day and a 24-hour time without the year, taken when the view is
        // built.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        String month = sdf.format(new Date());
        listView.setLastUpdatedLabel(month);
        adapter = new DeliveryListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new DeliveryRefreshListener(this));
        titleLeftLlyt.setOnClickListener(this);
        defaultBgLlyt.setOnClickListener(this);
        titleTv.setText("应聘记录");
    }

    @Override
    public void initDate() {
        if (CommonUtils.isNetworkAvailable(this)) {
            DeliveryListRequest request = new DeliveryListRequest();
            // Both values go out as decimal strings; the first call sends "0" and "10".
            request.offset = offset + "";
            request.pageSize = pageSize + "";
            EventBus.getDefault().post(request);

            // Advanced before any answer arrives: 0 becomes 10 here, and a failure or empty reply
            // subtracts 10 again.
            offset += pageSize;

            // Runs DeliveryLoadMoreTask after the current message on the title view's queue, not
            // immediately.
            titleView.post(new DeliveryLoadMoreTask(this));
        } else {
            // Without network the offset is left untouched and the placeholder replaces the list.
            ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));

            listView.setVisibility(View.GONE);
            defaultBgLlyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_delivery_list;
    }

    @Override
    public void parseURI(Uri uri) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.titleLeftLlyt:
                finish();
                break;
            // The placeholder doubles as a retry button, repeating the request and offset step and
            // showing the popup until a reply dismisses it.
            case R.id.defaultBgLlyt:
                if (CommonUtils.isNetworkAvailable(DeliveryListActivity.this)) {
                    DeliveryListRequest request = new DeliveryListRequest();
                    request.offset = offset + "";
                    request.pageSize = pageSize + "";
                    EventBus.getDefault().post(request);

                    offset += pageSize;
                    showPopup();

                } else {
                    ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
                }

                break;
        }

    }

    public void onEventMainThread(DeliveryListLoadedEvent event) {
        dismissPopup();
        listView.onRefreshComplete();

        // Nothing came back and nothing is shown, so the offset is rolled back and the placeholder
        // and empty state take over.
        if (event.items.size() <= 0 && deliveryList.size() <= 0) {
            offset -= pageSize;
            ToastUtils.show(DeliveryListActivity.this, "没有数据");

            defaultBgLlyt.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
        } else if (event.items.size() == 0 && deliveryList.size() >= 0) {
            offset -= pageSize;
            ToastUtils.show(DeliveryListActivity.this, "没有更多数据了");

            tipTv.setVisibility(View.GONE);
        } else {
            if(deliveryList == null){
                deliveryList = new ArrayList<>();
            }

            defaultBgLlyt.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // The old list is emptied and the reference switched to the event's list, so only the
            // newest page is handed to the adapter.
            deliveryList.clear();
            deliveryList = event.items;

            adapter.setData(deliveryList);
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(DeliveryListFailedEvent event) {
        dismissPopup();
        // A failure always undoes the offset step. The placeholder appears only if nothing has
        // been loaded yet, so rows already shown stay visible.
        offset -= pageSize;
        ToastUtils.show(DeliveryListActivity.this, "获取数据失败");

        if(deliveryList == null || (deliveryList != null && deliveryList.size() <= 0)){
            defaultBgLlyt.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        listView.onRefreshComplete();
    }

    /**
     * The popup is built on first use and centred over the list.
     */
    final void showPopup() {
        if (popupWindow == null) {
            popupWindow = PopupFactory.createPopup(this);
        }
        popupWindow.showAtLocation(listView, Gravity.CENTER, 0, 0);
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Dropping the reference after dismissing means the next showPopup builds a fresh
            // popup, and a second dismiss does nothing.
            popupWindow = null;
        }
    }
}
