/*
 * Shows a scrolling list of posts under a header with an auto-scrolling topic banner, with
 * pull-to-refresh, load-more at the bottom, immediate local like and unlike, and a button to
 * publish. onCreate registers with EventBus and sends the first list and banner requests. Each
 * response arrives in onProxyResult keyed by its action name, and from there it fills the list
 * adapter, the banner pager and the notice text. pageNumber and noMoreData are shared by refresh,
 * scroll paging and the load-more result: refresh resets them, scrolling advances the page, and a
 * failed page is rolled back. Login and resume events and a successful publish all run the refresh
 * path again.
 */
package com.bj58.quicktohire.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.view.AutoScrollViewPager;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.DynamicAssistant;
import com.bj58.quicktohire.activity.circle.PublishDynamicActivity;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.adapter.CircleTopicAdapter;
import com.bj58.quicktohire.adapter.DynamicListAdapter;
import com.bj58.quicktohire.adapter.ItemActionCallback;
import com.bj58.quicktohire.model.CircleNewMessage;
import com.bj58.quicktohire.model.CircleTopicBean;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.model.DynamicListBean;
import com.bj58.quicktohire.model.eventbus.DynamicMore;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.ResumeEvent;
import com.bj58.quicktohire.request.DynamicRequest;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.EventTimer;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class JobCircleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AbsListView.OnScrollListener, ItemActionCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * A footer row that is shown only while a load-more request is pending and hidden on every
     * load-more result.
     */
    View footerView;

    private String mParam1;
    private String mParam2;
    private TextView titleView2;
    private ImageView backButton2;
    private ImageView rightImage2;
    private ListView recyclerView;
    private TextView topicNoticeView;
    SwipeRefreshLayout refreshLayout;
    private DynamicRequest circleLoader;
    private DynamicListAdapter dynamicAdapter;
    /**
     * Once the adapter exists this is the same list object it displays. Refresh and load-more
     * change it in place rather than replacing it.
     */
    private List<DynamicBean> dynamicList;
    /**
     * Items from the last list response. Their count is shown on the notice view, and the list is
     * passed on when the notice is tapped.
     */
    private List<CircleNewMessage> newMessages;
    private AutoScrollViewPager bannerPager;
    private CircleTopicAdapter topicAdapter;
    List<CircleTopicBean> topics;
    /**
     * Index of the highlighted banner dot. It is reset to 0 whenever the banner is rebuilt, which
     * matches the first dot that addBannerPoints highlights.
     */
    private int currentBannerPosition = 0;
    /**
     * Set when a load-more page comes back empty and cleared only by onRefresh. While it is set,
     * scrolling to the bottom sends no request.
     */
    private boolean noMoreData;
    /**
     * The last page requested. onComplete sets it to 1, each load-more pre-increments it, and a
     * failed load-more decrements it again.
     */
    private int pageNumber = 0;
    private LinearLayout pointsLayout;
    private UserPrefs userSession;

    public JobCircleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JobCircleFragment.
     */
    public static JobCircleFragment newInstance(String param1, String param2) {
        JobCircleFragment fragment = new JobCircleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session is read and EventBus registration happens first. The registration is undone
        // in onDestroy.
        userSession = UserPrefs.getInstance(getActivity());
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Both first requests are sent here through the loader created on this line.
        circleLoader = new DynamicRequest(getHandler(), getActivity());
        onComplete();
        requestNewMessages();
    }

    /**
     * Reloads the first page of the list and starts the timer that the getdynamiclist success
     * branch reports under the same key.
     */
    private void onComplete() {
        // Resets paging so that the next load-more asks for page 2.
        pageNumber = 1;
        // Both branches send the same parameters. The first branch only adds the step of creating
        // the loader when it is missing.
        if (circleLoader == null) {
            circleLoader = new DynamicRequest(getHandler(), getActivity());
            Map<String, String> map = RequestParams.getBaseParams();
            map.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
            map.put("lat", FilterPrefs.getLatitude());
            map.put("lon", FilterPrefs.getLongitude());
            // lasttime is the thistime value saved from the previous successful list response.
            map.put("lasttime", userSession.getCircleRefreshTime());
            circleLoader.getDynamicList(RequestParams.getEncryptedParamsFromMap(map));
        } else {
            Map<String, String> map = RequestParams.getBaseParams();
            map.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
            map.put("lat", FilterPrefs.getLatitude());
            map.put("lon", FilterPrefs.getLongitude());
            map.put("lasttime", userSession.getCircleRefreshTime());

            circleLoader.getDynamicList(RequestParams.getEncryptedParamsFromMap(map));
        }

        //上报数据开始
        EventTimer.recordAlternateStart("circlelistdatasuccess");
    }

    /**
     * Sends the topic banner request, whose result is handled under the getcirclebanner action.
     */
    private void requestNewMessages() {
        Map<String, String> map = RequestParams.getBaseParams();
        map.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
        circleLoader.getCircleBanner(com.bj58.quicktohire.utils.data.RequestParams.getEncryptedParamsFromMap(map));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_job_circle, container, false);
    }

    @Override
    protected void setUpData() {

        // On KitKat and later, the spacer view is given the status bar height. On older versions
        // it keeps its layout height.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout llStatusbar = (LinearLayout) rootView.findViewById(R.id.ll_chance_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llStatusbar.getLayoutParams();
            params.height = getStatusBarHeight();
            llStatusbar.setLayoutParams(params);
        }

        titleView2 = (TextView) rootView.findViewById(R.id.tv_title);
        backButton2 = (ImageView) rootView.findViewById(R.id.iv_back);
        rightImage2 = (ImageView) rootView.findViewById(R.id.right_img);
        recyclerView = (ListView) rootView.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.circle_header, null, false);
        // The header is added before any adapter is set, which older ListView versions require. It
        // takes list position 0.
        recyclerView.addHeaderView(headerView);
        topicNoticeView = (TextView) rootView.findViewById(R.id.tv_topic_notice);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.vp_cicle_topic);
        pointsLayout = (LinearLayout) headerView.findViewById(R.id.ll_topic_point);

        // The footer sits after the last row, so the footer being the last visible item means the
        // bottom has been reached. It stays hidden until a load-more starts.
        footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
        recyclerView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void setUpListeners() {
        titleView2.setText("圈子");
        backButton2.setVisibility(View.GONE);
        rightImage2.setVisibility(View.VISIBLE);
        rightImage2.setImageResource(R.drawable.circle_postdynamic);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    protected void setUpTitle() {
        // The fragment itself handles refresh, clicks and scrolling, while the banner gets a
        // separate touch listener.
        refreshLayout.setOnRefreshListener(this);
        topicNoticeView.setOnClickListener(this);
        recyclerView.setOnScrollListener(this);
        rightImage2.setOnClickListener(this);
        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the banner pauses auto-scroll and lifting the finger restarts it.
                // Returning false lets the pager still handle the swipe.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bannerPager.stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        bannerPager.startAutoScroll();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getdynamiclist":
                // Error code 100 is treated as success for every action in this switch. Other
                // codes only end the refresh or load-more state here.
                if (100 == entity.getErrorCode()) {
                    //上报数据1

                    EventTimer.reportAlternateDuration(context, "circlelistdatasuccess");
                    // thistime is saved at once, so the next list request sends it as lasttime.
                    DynamicListBean dynamicListBean = (DynamicListBean) entity.getData();
                    userSession.setCircleRefreshTime(dynamicListBean.thistime);
                    newMessages = dynamicListBean.interactlist;
                    int size = newMessages.size();
                    // When there are no new items, the notice is left in whatever state it already
                    // had.
                    if (size > 0) {
                        topicNoticeView.setVisibility(View.VISIBLE);
                        topicNoticeView.setText(size + "条动态通知");
                    }
                    // The first usable response creates the adapter around the response's own
                    // list. Later responses replace its contents only when pcount is above 0, so a
                    // pcount of 0 keeps the rows already shown. Refreshing is stopped in every
                    // branch.
                    if (dynamicListBean.dynamicList != null && dynamicListBean.pcount >= 0) {
                        if (dynamicAdapter == null) {
                            dynamicList = dynamicListBean.dynamicList;
                            dynamicAdapter = new DynamicListAdapter(dynamicList, getActivity());
                            recyclerView.setAdapter(dynamicAdapter);
                            dynamicAdapter.setListener(this);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            if (dynamicListBean.pcount > 0) {
                                dynamicList.clear();
                                dynamicList.addAll(dynamicListBean.dynamicList);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }
                        refreshLayout.setRefreshing(false);
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                }
                break;
            case "getmoredynamic":
                if (100 == entity.getErrorCode()) {
                    DynamicMore data = (DynamicMore) entity.getData();
                    // A missing or empty page marks the end of the list, so later scrolls send no
                    // request until a refresh.
                    if (data.list == null || data.list.isEmpty()) {
                        footerView.setVisibility(View.GONE);
                        noMoreData = true;
                    } else {
                        dynamicList.addAll(data.list);
                        dynamicAdapter.notifyDataSetChanged();
                        footerView.setVisibility(View.GONE);
                    }
                } else {
                    footerView.setVisibility(View.GONE);
                    // Undoes the pre-increment so the same page is asked for next time. For
                    // example, a failed page 3 leaves pageNumber at 2, and the next scroll
                    // requests page 3 again.
                    pageNumber--;
                    ToastUtils.show(getActivity(), "加载失败");
                }
                break;
            // Like results get no handling here, because the row was already updated locally when
            // the request was sent.
            case "addlick":
                break;
            case "getcirclebanner":
                if (100 == entity.getErrorCode()) {
                    currentBannerPosition = 0;
                    topics = (List<CircleTopicBean>) entity.getData();
                    if (topics != null && topics.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);

                        topicAdapter = new CircleTopicAdapter(getActivity(), topics);

                        // With more than one topic, the pager loops and auto-scrolls every 3000 ms
                        // and shows one dot per topic. A single topic gets no loop, no auto-scroll
                        // and no new dots.
                        if (topics.size() > 1) {
                            bannerPager.setAdapter(topicAdapter.setInfiniteLoop(true));
                            bannerPager.setInterval(3000L);
                            addBannerPoints();
                            bannerPager.setOnPageChangeListener(new MyOnPageChangeListener(JobCircleFragment.this));
                            bannerPager.startAutoScroll();
                            // Starts at a high page index. The page listener maps any index to a
                            // dot by taking it modulo the topic count.
                            bannerPager.setCurrentItem(501, false);
                        } else {
                            bannerPager.setAdapter(topicAdapter.setInfiniteLoop(false));
                            bannerPager.stopAutoScroll();
                        }
                    }
                }
            // getcirclebanner flows into this case, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing noMoreData lets load-more work again once the list has been reloaded from page
        // 1.
        noMoreData = false;
        onComplete();
        requestNewMessages();
    }

    @Override
    public void onItemSelected(String actionType, int position) {
        // position indexes dynamicList. The like is applied to the local item right away, before
        // the server answers, and newsid carries the actionType value passed by the adapter.
        DynamicBean dynamicBean = dynamicList.get(position);
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
        params.put("newsid", "" + actionType);
        params.put("topicid", "" + dynamicBean.topicid);
        params.put("type", "1");
        circleLoader.addLike(RequestParams.getEncryptedParamsFromMap(params));
        dynamicBean.islike = true;
        dynamicBean.likenum += 1;
    }

    @Override
    public void onItemRemoved(String actionType, int position) {
        // Mirrors onItemSelected: the request is sent, then the local item is marked not liked and
        // its count is lowered by one.
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
        params.put("newsid", "" + actionType);
        circleLoader.deleteLike(RequestParams.getEncryptedParamsFromMap(params));
        DynamicBean dynamicBean = dynamicList.get(position);
        dynamicBean.islike = false;
        dynamicBean.likenum -= 1;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_topic_notice:
                topicNoticeView.setVisibility(View.GONE);
                intent = new Intent(getActivity(), DynamicAssistant.class);
                // The cast requires the list from the response to be Serializable at runtime;
                // otherwise it throws ClassCastException.
                intent.putExtra("newmsglist", (Serializable) newMessages);
                startActivity(intent);
                break;
            case R.id.right_img:
                // Logged-in users with an empty nickname are sent to edit their profile first, and
                // other logged-in users open the publish screen for a result. Logged-out users see
                // a toast and are sent to the login screen.
                if (UserPrefs.getInstance(getActivity()).isLoggedIn()) {
                    if ((UserPrefs.getInstance(getActivity()).getNickName()).isEmpty()) {
                        intent = new Intent(getActivity(), EditPersonalInfoActivity.class);
                        intent.putExtra("source", "post");
                        startActivity(intent);
                    } else {
                        startActivityForResult(new Intent(getActivity(), PublishDynamicActivity.class), 0);
                    }
                } else {
                    ToastUtils.show(getActivity(), "请登录后再发布动态");
                    startActivity(new Intent(getActivity(), CommonLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the code used to open the publish screen, so a successful publish
        // reloads both the list and the banner.
        if (requestCode == 0 && resultCode == getActivity().RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // getCount includes the header and footer rows, so this fires when the footer row
                // is visible. For example, 10 posts give a count of 12, and the load fires at last
                // visible position 11. The footer is shown and the page number is raised before
                // the request is sent.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && noMoreData == false) {
                    com.bj58.common.utils.LogUtils.debug(MainActivity.class, "返回 滚动到底部加载");
                    footerView.setVisibility(View.VISIBLE);
                    Map<String, String> map = RequestParams.getBaseParams();
                    map.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
                    map.put("pn", "" + ++pageNumber);
                    circleLoader.getMoreDynamic(RequestParams.getEncryptedParamsFromMap(map));
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Rebuilds one dot per topic with the first dot highlighted. Old dots are removed first so
     * that repeated banner responses do not add duplicates.
     */
    private void addBannerPoints() {
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pointParams.setMargins(8, 3, 8, 3);
        pointsLayout.removeAllViews();
        int size = topics.size();
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(getActivity());
            if (i == 0) {
                point.setBackgroundResource(R.drawable.detail_scroll_circle_primary);
            } else {
                com.bj58.common.utils.LogUtils.debug(MainActivity.class, "point is added");
                point.setBackgroundResource(R.drawable.detail_scroll_circle_yellow);
            }
            pointsLayout.addView(point, pointParams);
        }
    }

    /**
     * Moves the highlight from currentBannerPosition to position. When either index has no dot,
     * nothing changes, including the stored position.
     */
    public void selectBannerPoint(int position) {

        View currentPoint = pointsLayout.getChildAt(currentBannerPosition);
        View selectedPoint = pointsLayout.getChildAt(position);
        if (currentPoint != null && selectedPoint != null) {
            ImageView imageView1 = (ImageView) currentPoint;
            ImageView imageView2 = (ImageView) selectedPoint;
            imageView1.setBackgroundResource(R.drawable.detail_scroll_circle_yellow);
            imageView2.setBackgroundResource(R.drawable.detail_scroll_circle_primary);
            currentBannerPosition = position;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the parameter type is Object, every event posted to the default bus arrives here,
     * but only login and resume events trigger a refresh.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof LoginEvent2 || event instanceof ResumeEvent) {
            this.onRefresh();
        }
    }

    /**
     * A static nested listener that holds an explicit reference to the fragment.
     */
    static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        final JobCircleFragment fragment;

        MyOnPageChangeListener(JobCircleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i) {
            // Maps the looping page index onto a dot. For example, with 3 topics, page 502 selects
            // dot 502 % 3 = 1.
            fragment.selectBannerPoint(i % fragment.topics.size());
        }
    }
}
