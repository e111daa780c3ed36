/*
 * Shows one discussion topic: a header with its name, intro, counters and pictures above a paged
 * list of posts fetched by topic id. Page 1 loads on start and shows a loading dialog, and later
 * pages load when scrolling stops at the list bottom. The shared page counter tells onResponse
 * whether to rebuild the list or append to it. The title bar fades in as the header scrolls away.
 * Like and unlike callbacks from the adapter send a request and update the post locally.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.LogUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.PublishDynamicActivity;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.adapter.DynamicAdapter;
import com.bj58.quicktohire.adapter.ItemActionCallback2;
import com.bj58.quicktohire.request.CircleTopicRequest;
import com.bj58.quicktohire.request.DynamicRequest;
import com.bj58.quicktohire.model.CircleTopicBean;
import com.bj58.quicktohire.model.CircleTopicDetail;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.EventTimer;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;
import java.util.Map;

/**
 * 职圈话题详情页
 */
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, ItemActionCallback2 {
    private RelativeLayout titleBar;
    private ImageView backIcon = null;
    private TextView titleView = null;
    private ImageView pictureView = null;
    private TextView topicNameView = null;
    private TextView scanInfoView = null;
    private TextView msgInfoView = null;
    private TextView introView = null;
    LinearLayout paperLayout = null;
    private ListView listView = null;
    /**
     * Added to the list hidden; shown while a further page is loading and hidden again once a page
     * comes back empty.
     */
    private View footerView = null;  // ListView 的脚部View， 在拖动到底部的时候显示
    private FloatingActionButton newDynamicButton = null; // 悬浮发布动态按钮
    private String topicId;
    private CircleTopicBean topic;  // 话题信息
    private List<DynamicBean> dynamics;  // 相关动态
    private DynamicAdapter dynamicAdapter;
    /**
     * Set when a later page returns no posts; after that, reaching the bottom no longer requests
     * pages.
     */
    private boolean noMoreData;
    /**
     * A float, so distance / scrollThreshold in onScroll is a fractional division rather than an
     * integer one.
     */
    private final float scrollThreshold = 400;
    private CircleTopicRequest topicPresenter = new CircleTopicRequest(getHandler(),this);
    private DynamicRequest likePresenter = new DynamicRequest(getHandler(),this);

    private int page = 1; // 刷新页数；第一页加载完成后第二页开始刷新，每次递增 1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // topicId is stored before super.onCreate because loadTopics sends it in every request.
        topicId = getIntent().getStringExtra("topicid");
        super.onCreate(savedInstanceState);

        EventTimer.reportDuration(this,"topiclistshow");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_topic_detail);
    }

    @Override
    protected void initViews() {
        //为沉浸式状态栏效果设置statusbar高度
        if(CommonUtils.isAtLeastKitKat())
        {
            LinearLayout statusBar = (LinearLayout)findViewById(R.id.ll_topicdetail_statusbar);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            p.height = getStatusBarHeight();
            statusBar.setLayoutParams(p);
        }
        titleBar = (RelativeLayout)findViewById(R.id.rl_title_bar);
        backIcon = (ImageView)findViewById(R.id.iv_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        // The title bar background and title start fully transparent; onScroll raises their alpha
        // as the header scrolls up.
        titleBar.getBackground().setAlpha(0);
        titleView.setAlpha(0);

        listView = (ListView)findViewById(R.id.lv_topic);
        View headView= LayoutInflater.from(this).inflate(R.layout.topic_detail_head,null,false);
        listView.addHeaderView(headView);
        pictureView = (ImageView)headView.findViewById(R.id.iv_picture);
        topicNameView = (TextView)headView.findViewById(R.id.tv_topic);
        scanInfoView = (TextView)headView.findViewById(R.id.tv_scan_info);
        msgInfoView = (TextView)headView.findViewById(R.id.tv_msg_info);
        introView = (TextView)headView.findViewById(R.id.tv_topic_intro);
        paperLayout = (LinearLayout)findViewById(R.id.ll_topic_paper);
        newDynamicButton = (FloatingActionButton)findViewById(R.id.fab_new_dynamic);

        // 初始化footerView，并添加到 ListView 底部（但是初始不显示）
        footerView = View.inflate(this, R.layout.refresh_footer, null);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
        listView.setOnScrollListener(this);
        newDynamicButton.setOnClickListener(this);
    }

    private void loadTopics(String page) {
        // Paired with reportAlternateDuration in onResponse, which is reached only on a successful
        // response.
        EventTimer.recordAlternateStart("topicdatasuccess");
        // 首页加载，显示等待 Dialog
        if("1".equals(page))
            showLoading("正在加载，请稍后...");

        // The request carries the login token, the topic id, the page number and the saved
        // location, and is sent with encrypted parameters.
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(this).getLoginToken());
        params.put("topicid",topicId);
        params.put("pn", page);
        params.put("lat", FilterPrefs.getLatitude());
        params.put("lon",FilterPrefs.getLongitude());
        topicPresenter.getCircleTopicDetail(RequestParams.getEncryptedParamsFromMap(params));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fab_new_dynamic:
                // Not logged in leads to a toast and the login page, and an empty nickname leads
                // to profile editing; only then is the publish page opened for a result. This
                // relies on topic being set by the first-page response.
                if(UserPrefs.getInstance(this).isLoggedIn()) {
                    // 检查用户信息完整度，如果昵称为空强制编辑
                    if(UserPrefs.getInstance(this).getNickName().isEmpty()) {
                        Intent intent = new Intent(this, EditPersonalInfoActivity.class);
                        intent.putExtra("source", "post");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, PublishDynamicActivity.class);
                        intent.putExtra("topicId",topic.id);
                        startActivityForResult(intent, 0);
                    }
                } else {
                    ToastUtils.show(this,"请登录后再发布动态");
                    startActivity(new Intent(this, CommonLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the publish page; after a successful post page is reset to 1 so
        // onResponse rebuilds the list with a fresh adapter.
        if(requestCode == 0
                && resultCode == RESULT_OK) {
            page = 1;
            loadTopics(1 + "");
        }
    }

    @Override
    protected void initData() {
        prepareData();
        loadTopics("1");
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        switch (entity.getAction()){
            case "gettopicdetail":
                // Error code 100 counts as success; any other code only dismisses the dialog, and
                // only for page 1.
                if(100==entity.getErrorCode()){
                    EventTimer.reportAlternateDuration(this,"topicdatasuccess");
                    // Page 1 replaces the list and header with the response; later pages append
                    // their posts to the existing list.
                    if(page == 1) {
                        dismissLoading();
                        CircleTopicDetail dynamicData = (CircleTopicDetail) entity.getData();
                        topic = dynamicData.topicinfo;
                        dynamics = dynamicData.newsinfo;
                        dynamicAdapter = new DynamicAdapter(dynamics, this);
                        dynamicAdapter.setListener(this);
                        listView.setAdapter(dynamicAdapter);

                        topicNameView.setText("#" + topic.name + "#");
                        titleView.setText("#" + topic.name + "#");
                        introView.setText(topic.content);
                        scanInfoView.setText(topic.scannum + "人浏览");
                        msgInfoView.setText(topic.participationnum + "人留言");
                        // The first picture fills the header image; a second one, when present, is
                        // loaded with the topic image listeners.
                        int picCount = topic.pic.size();
                        if(picCount > 0) {
                            String bigPic = topic.pic.get(0);
                            ImageLoader.getInstance().displayImage(bigPic, pictureView);
                        }
                        if(picCount > 1) {
                            ImageLoader.getInstance().displayImage(dynamicData.topicinfo.pic.get(1), new TopicImageLoadListener(this), new TopicImageFailListener(this));
                        }
                    } else {
                        List<DynamicBean> more = ((CircleTopicDetail)entity.getData()).newsinfo;
                        // An empty or null later page marks the end of the data.
                        if(more != null && more.size() > 0){
                            dynamics.addAll(more);
                            dynamicAdapter.notifyDataSetChanged();
                        }else {
                            noMoreData = true;
                            footerView.setVisibility(View.GONE);
                        }
                    }
                } else if(page == 1) {
                    dismissLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        int distance = getScrollDistance();
        // The scroll distance is measured from the top row, so it tracks the header only while
        // item 0 is first visible. Alpha is distance / 400: at 100 px it is 0.25, giving a
        // background alpha of (int) 63.75 = 63. Beyond 400 px the bar is opaque.
        if(i == 0) {
            if (distance <= 400) {
                float scrollAlpha = distance / scrollThreshold;
                titleBar.getBackground().setAlpha((int) (scrollAlpha * 255));
                titleView.setAlpha(scrollAlpha);
            } else {
                titleBar.getBackground().setAlpha(255);
                titleView.setAlpha(1);
            }
        } else if(distance > 400) {
            titleBar.getBackground().setAlpha(255);
            titleView.setAlpha(1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                /**
                 * 判断滚动到底部
                 */
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if(!noMoreData) {
                        LogUtils.debug(MainActivity.class, "返回 滚动到底部加载");
                        footerView.setVisibility(View.VISIBLE);
                        int dynamicTotal = dynamics.size();  // 当前动态总数量
                        // page is increased before the request, so the response is handled as an
                        // append.
                        page++;
                        loadTopics(page + "");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void prepareData() {

    }

    public int getScrollDistance() {
        // The negated top of the first visible child is how many pixels of it are scrolled above
        // the list; with no children the distance is 0.
        View c = listView.getChildAt(0); //this is the first visible row
        if(c != null){
            return -c.getTop();
        }
        return 0;
    }

    @Override
    public void onItemSelected(String msgid, int position) {
        // position indexes the posts list, and the post is marked liked and its count raised right
        // after the like request is sent.
        DynamicBean dynamicBean = dynamics.get(position);
        // 点赞
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok",UserPrefs.getInstance(this).getLoginToken());
        params.put("newsid",msgid + "");
        params.put("topicid",dynamicBean.topicid + "");
        params.put("type", "1");
        likePresenter.addLike(RequestParams.getEncryptedParamsFromMap(params));
        dynamicBean.islike = true;
        dynamicBean.likenum ++;
    }

    @Override
    public void onItemRemoved(String msgid, int position) {
        // 取消点赞
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok",UserPrefs.getInstance(this).getLoginToken());
        params.put("newsid",msgid + "");
        likePresenter.deleteLike(RequestParams.getEncryptedParamsFromMap(params));
        DynamicBean dynamicBean = dynamics.get(position);
        dynamicBean.islike = false;
        dynamicBean.likenum --;
    }
}
