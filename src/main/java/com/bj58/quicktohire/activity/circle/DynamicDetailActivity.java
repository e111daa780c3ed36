/*
 * Shows one circle post with its author, photos, view/comment/like counts and a comment list, and
 * lets the user post a comment or toggle a like. initContentView reads the post id and photo-URL
 * mode from the launching intent and creates the DynamicRequest. initView builds the list with an
 * inflated header and an adapter bound to the shared comments list. loadData either shows the
 * no-network state or sends the detail request. Replies arrive in onEntityResult, keyed by action
 * name: a successful detail fills the header, stores topicId for later comment and like requests,
 * and appends the returned comments.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.adapter.CommentImageAdapter;
import com.bj58.quicktohire.adapter.CommentListAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CommentBean;
import com.bj58.quicktohire.model.DynamicCommentBean;
import com.bj58.quicktohire.request.DynamicRequest;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.DistanceFormatter;
import com.bj58.quicktohire.utils.EventTimer;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  动态详情
 */
public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private TextView titleText;//标题
    private Button retryButton;//重试按钮
    Button sendButton;//发送按钮
    /**
     * Read from the "newsid" extra, so it is null when the extra is absent; every request built
     * here sends it.
     */
    private String newsId;//动态id
    /**
     * Overwritten by each handled reply; in every branch that tests it, 100 marks success.
     */
    private int errorCode;//错误码
    /**
     * Null until a detail reply succeeds with data; sendComment and addLike send it as topicid, so
     * requests made before that carry a null value.
     */
    private String topicId;//主题id
    /**
     * Read from the "pos" extra, defaulting to 0, and passed to AppConfig.getPhotoUrlPrefix to
     * pick the prefix for the single-photo URL.
     */
    private int position;//图片取址方式
    private InputMethodManager inputMethodManager;// 软件盘管理类
    private DynamicRequest dynamicRequest;//网络请求控制类

    private View headerView;
    /**
     * Full-size photo paths of the post; bindDetail appends to it, so loadDetail clears it before
     * each request to avoid duplicates on refresh.
     */
    List<String> photos = new ArrayList<String>(); // 图片链接地址
    private ListView listView;//评论列表
    /**
     * The same list instance is handed to commentAdapter, so any change here shows only after
     * notifyDataSetChanged; it is never reassigned after initView.
     */
    private List<CommentBean> comments;//评论列表
    private CommentListAdapter commentAdapter;//评论列表适配器

    RelativeLayout detailLayout;//详情布局
    View noInternetLayout; // 无网络布局
    private RelativeLayout commentInputContainer;//评论布局

    SwipeRefreshLayout refreshLayout;//下拉刷新布局
    EditText commentEdit;//评论输入框
    /**
     * addLocalComment uses this as the text of the row it inserts, so it must hold the sent text
     * by the time the "setcomment" reply arrives.
     */
    String commentContent;//评论内容
    private LinearLayout commentInputLayout;//输入评论布局

    private LinearLayout eyesLayout;//查看次数ll
    private TextView eyesCount;//查看次数
    private TextView addTimeText;//发布时间
    private ImageView eyesImage;//查看次数图片

    private LinearLayout commentButtonLayout;//评论按钮ll
    private TextView commentCount;//评论次数
    private ImageView commentImage;//评论图片

    private LinearLayout favourLayout;//赞ll
    TextView favourCount;//赞数
    ImageView favourImage;//赞图片

    /**
     * Set from islike in bindDetail and read in onClick to choose the like or unlike animation; it
     * keeps its previous value when islike is neither "true" nor "false".
     */
    boolean liked;//是否点过赞

    private TextView distanceText;//距离

    private MyGridView photoGrid;
    private ImageView singleImage;//动态图片显示
    private ChangeColorTextView contentText;//动态内容显示

    private TextView cityText;//城市和业务

    private TextView ageText;//年龄

    private ImageView sexImage;//性别

    private RelativeLayout headerLayout;//头像布局，背景颜色


    private TextView nameText;//名字

    private CircleImageView headImage;//头像
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_dynamic_detail);
        // Kept for hideKeyboard, which needs the service on every successful comment.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, which keeps the comment
        // input at the bottom visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 软键盘设置

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.statusbar));
        // On KitKat and later, the status-bar filler is given a height of 40; layout params are in
        // raw pixels, so its size in dp depends on screen density.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout ll_filter_statusbar = (LinearLayout) findViewById(R.id.ll_filter_statusbar);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_filter_statusbar
                    .getLayoutParams();
            layoutParams.height = 40;
            ll_filter_statusbar.setLayoutParams(layoutParams);
        }
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsid");
        position = intent.getIntExtra("pos", 0);
        // Built once with the activity's handler; every later request method (detail, comment,
        // like, unlike) goes through this instance.
        dynamicRequest = new DynamicRequest(getHandler(), DynamicDetailActivity.this);

    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleText.setText("动态详情");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new FinishClickListener(this));

        detailLayout = (RelativeLayout) findViewById(R.id.dynamic_detail_re);

        // The detail area stays hidden until loadData's no-network branch or a detail reply makes
        // it visible.
        detailLayout.setVisibility(View.GONE);

        sendButton = (Button) findViewById(R.id.dynamic_btn_send);
        commentInputContainer = (RelativeLayout) findViewById(R.id.dynamic_edittext_layout);

        commentEdit = (EditText) findViewById(R.id.dynamic_edittext_comment);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.dynamic_list_refresh); // 下拉刷新控件

        listView = (ListView) findViewById(R.id.dynamic_list_listview);
        commentInputLayout = (LinearLayout) findViewById(R.id.dynamic_edittext_ll);

        // Passing the same color three times gives the refresh spinner a single color.
        refreshLayout.setColorSchemeResources(R.color.blue_title_bar,R.color.blue_title_bar, R.color.blue_title_bar);

        noInternetLayout = findViewById(R.id.no_interent_layout);
        retryButton = (Button) findViewById(R.id.intent_agin_btn);

        // The header must be inflated before addHeaderView, and added before setAdapter, because
        // older platform versions reject headers added after the adapter is set.
        initHeaderView();

        listView.addHeaderView(headerView);

        comments = new ArrayList<CommentBean>();
        commentAdapter = new CommentListAdapter(this, comments);
        listView.setAdapter(commentAdapter);

        // The analytics event is sent only when AppConfig.analyticsEnabled is set.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(this, "dongtaixiangqing_zx");
        }

    }
    /**
     * Looks up the header's child views into fields; the header's content comes only from
     * bindDetail, because initHeaderData has an empty body.
     */
    private void initHeaderView() {
        headerView = View.inflate(this, R.layout.dynamic_detail_header, null);

        eyesLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_header_eyes_ll);
        eyesCount = (TextView) headerView.findViewById(R.id.dynamic_header_eyes_num);
        addTimeText = (TextView) headerView.findViewById(R.id.dynamic_header_addtime);
        eyesImage = (ImageView) headerView.findViewById(R.id.dynamic_header_eyes_img);

        commentButtonLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_header_comment_ll);
        commentCount = (TextView) headerView.findViewById(R.id.dynamic_header_comment_num);
        commentImage = (ImageView) headerView.findViewById(R.id.dynamic_header_comment_img);

        favourLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_header_favour_ll);
        favourCount = (TextView) headerView.findViewById(R.id.dynamic_header_favour_num);
        favourImage = (ImageView) headerView.findViewById(R.id.dynamic_header_favour_img);

        distanceText = (TextView) headerView.findViewById(R.id.dynamic_header_distance);

        photoGrid = (MyGridView) headerView.findViewById(R.id.dynamic_header_gridview);
        singleImage = (ImageView) headerView.findViewById(R.id.dynamic_header_one_img);
        contentText = (ChangeColorTextView) headerView.findViewById(R.id.dynamic_header_cotent);

        cityText = (TextView) headerView.findViewById(R.id.dynamic_header_city);
        ageText = (TextView) headerView.findViewById(R.id.dynamic_header_age);
        sexImage = (ImageView) headerView.findViewById(R.id.dynamic_header_sex);

        headerLayout = (RelativeLayout) headerView.findViewById(R.id.dynamic_header_re);
        nameText = (TextView) headerView.findViewById(R.id.dynamic_header_name);
        headImage = (CircleImageView) headerView.findViewById(R.id.mine_login_head_img);

        initHeaderData();

    }

    /**
     * Has an empty body; bindDetail fills the header after a detail reply.
     */
    private void initHeaderData() {

    }
    /**
     * Skips hiding only when the window mode equals SOFT_INPUT_STATE_HIDDEN (2); the ADJUST_RESIZE
     * mode set in initContentView (0x10) differs, so the check passes, and without a focused view
     * there is no window token and nothing happens.
     */
    final void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initListeners() {
        retryButton.setOnClickListener(new RetryClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        listView.setOnTouchListener(new TouchListener(this));
        commentEdit.setOnClickListener(new EmptyClickListener(this));
        sendButton.setOnClickListener(new SendCommentClickListener(this));
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
        photoGrid.setOnItemClickListener(new ImageItemClickListener(this));
        singleImage.setOnClickListener(new ImageViewClickListener(this));
        // The like area uses this activity's onClick, which acts on the id
        // dynamic_header_favour_ll.
        favourLayout.setOnClickListener(this);//赞

    }
    /**
     * Shows the loading dialog, which the "setcomment" case of onEntityResult dismisses; type "0"
     * marks a comment, whereas addLike sends the same keys with type "1" and empty content.
     */
    void sendComment(String content) {
        showLoading("正在加载中...");
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(DynamicDetailActivity.this).getLoginToken());
        params.put("newsid", newsId);
        params.put("topicid", topicId);
        params.put("content", content);
        params.put("type", "0");

        dynamicRequest.setComment(RequestParams.getEncryptedParamsFromMap(params));

    }
    @Override
    protected void loadData() {
        // With no network, the detail container and the no-network layout are shown while the
        // input bar and list are hidden; no request is sent.
        if (!NetworkUtils.isConnected(this)) { // 无网络
            detailLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.VISIBLE);
            commentInputLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            showLoading("正在加载中...");
            loadDetail();
            // Starts the alternate timer that the "getdynamicdetail" case closes with
            // reportAlternateDuration.
            EventTimer.recordAlternateStart("circledetaildatasuccess");
        }
        // Runs in both branches, so the show duration is reported whether or not a request was
        // sent.
        EventTimer.reportDuration(this, "circledetailshow");
    }
    /**
     * Clears photos and comments first and refreshes the adapter at once, so the list empties
     * while waiting and the reply's data replaces the old data instead of being appended; the
     * location is sent so the reply can include a distance.
     */
    final void loadDetail() {
        photos.clear();
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(DynamicDetailActivity.this).getLoginToken());
        params.put("newsid", newsId);
        params.put("lon", FilterPrefs.getLongitude());
        params.put("lat", FilterPrefs.getLatitude());
        dynamicRequest.getDynamicDetail(RequestParams.getEncryptedParamsFromMap(params));

    }
    @Override
    protected void onEntityResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getdynamicdetail"://动态详情
                EventTimer.reportAlternateDuration(DynamicDetailActivity.this, "circledetaildatasuccess");
                // The spinner and loading dialog are stopped before the code is checked, so they
                // end on failure too.
                refreshLayout.setRefreshing(false);
                hideLoading();
                errorCode = entity.getErrorCode();
                // Only code 100 shows the detail. For any other code the loading indicator and
                // refresh spinner are still stopped above, and the retry layout is shown.
                if (100 == errorCode) {
                    noInternetLayout.setVisibility(View.GONE);
                    commentInputLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    DynamicCommentBean commentBean = (DynamicCommentBean) entity.getData();
                    // When StringUtils treats the data as empty, the no-network layout is shown
                    // and input and list are hidden, but detailLayout keeps whatever visibility it
                    // had, which is GONE on a first load.
                    if (!StringUtils.isEmpty(commentBean)) {
                        detailLayout.setVisibility(View.VISIBLE);
                        // Stored before binding so that later comments and likes carry the post's
                        // topic.
                        topicId = commentBean.topicid;
                        bindDetail(commentBean);
                        // Runs after bindDetail and appends the server comments to the list that
                        // loadDetail cleared.
                        addInteractions(commentBean);

                    } else {
                        noInternetLayout.setVisibility(View.VISIBLE);
                        commentInputLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                    commentInputLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                }

                break;
            case "setcomment"://发送评论
                hideLoading();
                errorCode = entity.getErrorCode();
                if (100 == errorCode) {//发送成功
                    // On success the keyboard is hidden, the input cleared, and the new comment is
                    // inserted locally rather than the detail being reloaded.
                    hideKeyboard();
                    commentEdit.setText("");
                    ToastUtils.show(context, "评论成功");
                    addLocalComment();
                } else if (-102 == errorCode) {
                    ToastUtils.show(context, "评论不超过100个字");
                } else {
                    ToastUtils.show(context, "评论失败,请重试");
                }

                break;
            case "addlick":
                hideLoading();
                errorCode = entity.getErrorCode();
                if (100 == errorCode) {

                }

                break;
            case "deletelick":
                hideLoading();
                errorCode = entity.getErrorCode();
                if (100 == errorCode) {

                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds a comment row from the current time and the stored nickname and portrait, and inserts
     * it at index 0 so it appears above the server comments.
     */
    private void addLocalComment() {
        CommentBean tempBean = new CommentBean();// 临时变量
        tempBean.setAddtime(DateUtils2.formatFullDateTime(System.currentTimeMillis()));
        tempBean.setContent(commentContent);
        tempBean.setNickname(UserPrefs.getInstance(context).getNickName());
        tempBean.setPhoto(UserPrefs.getInstance(context).getPortraitUrl());
        comments.add(0, tempBean);
        commentAdapter.notifyDataSetChanged();// 添加评论

    }

    /**
     * A null or empty interact list leaves comments unchanged; otherwise its items are appended in
     * server order.
     */
    private void addInteractions(DynamicCommentBean data) {
        List<CommentBean> temp = data.interact;
        if (temp != null && temp.size() > 0) {
            comments.addAll(temp); // 添加到评论列表中
            commentAdapter.notifyDataSetChanged();// 评论列表刷新
        }
    }

    /**
     * replaceAll treats the first argument as a regex, but it holds no special characters, so each
     * occurrence is replaced literally: "a/userauth/pp/x.jpg" becomes "a/userauth/pp/small/x.jpg";
     * paths without the segment come back unchanged, and null or empty input is returned as is.
     */
    private static String toSmallPhotoUrl(String origin) {//大图转小图
        if (!TextUtils.isEmpty(origin)) {
            return origin.replaceAll("/userauth/pp/", "/userauth/pp/small/");
        } else {
            return origin;
        }
    }
    /**
     * A topicid of "0" means no topic, so only the content is passed; otherwise topicname "T" and
     * content "hi" give the text "#T# hi", with "#T#" as the first argument to setCotent.
     */
    private void bindDetail(DynamicCommentBean data) {
        //动态的显示
        if ("0".equals(data.topicid)) {//0为无主题
            contentText.setCotent("", data.content, getResources().getColor(R.color.colorPrimary));
        } else {
            String jiaTopicName = "#" + data.topicname + "#";//动态有主题
            String add = jiaTopicName + " " + data.content;
            contentText.setCotent(jiaTopicName, add, getResources().getColor(R.color.colorPrimary));
        }
        contentText.setClickListener(new TopicClickListener(this,data));
        //上面的动态数据显示
        eyesCount.setText(data.scannum);//查看次数
        commentCount.setText(data.commentnum);//评论次数
        favourCount.setText(data.likenum);//喜爱次数
       // islike is compared with the literal strings, so any other value leaves both liked and the
       // icon as they were.
       if ("true".equals(data.islike)) {
            liked = true;
            favourImage.setBackgroundResource(R.drawable.dynamic_favour_liang);
        } else if ("false".equals(data.islike)) {
            liked = false;
            favourImage.setBackgroundResource(R.drawable.dynamic_favour_hui);
        }
        //图片的显示
        List<String> tempPhotos = new ArrayList<String>();
        if(data.photo!=null&&data.photo.size()>0){
            photos.addAll(data.photo);
        }
        // Only the entries added to photos just above are converted, and only they are read here.
        int photosize = photos.size();
        for (int i = 0; i < photosize; i++) {
            tempPhotos.add(toSmallPhotoUrl(photos.get(i)));//小图
        }
        // Zero photos hide both views; one photo shows the single image with the prefix chosen by
        // position; two or more show the grid, e.g. three photos give setLines(3) and a grid
        // adapter holding the three small paths without a prefix.
        if (photos.size() == 0) {
            photoGrid.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else if (photos.size() == 1) {
            photoGrid.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(AppConfig.getPhotoUrlPrefix(position) + tempPhotos.get(0), singleImage,
                    ImageOptions.defaultOptions());
        } else {
            photoGrid.setVisibility(View.VISIBLE);
            singleImage.setVisibility(View.GONE);
            photoGrid.setLines(photos.size());
            CommentImageAdapter adapter = new CommentImageAdapter(this, tempPhotos);
            photoGrid.setAdapter(adapter);
        }

        nameText.setText(data.nickname);
        // Only "2" and "1" change the header color and sex icon; other values keep what a previous
        // bind set.
        if ("2".equals(data.sex)) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.sex_woman));
            sexImage.setBackgroundResource(R.drawable.dynamic_woman);
        } else if ("1".equals(data.sex)) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.sex_man));
            sexImage.setBackgroundResource(R.drawable.dynamic_man);
        }

        // The avatar URL is the avatar prefix followed by userphoto as received, without the
        // small-size conversion.
        ImageLoader.getInstance().displayImage(AppConfig.getAvatarUrlPrefix() + data.userphoto, headImage,
                ImageOptions.defaultOptions());
        ageText.setText(data.age);

        // An empty addtime leaves the time text unchanged; otherwise it is shown as a relative
        // time.
        if (!StringUtils.isEmpty(data.addtime)) {
            addTimeText.setText(DateUtils2.formatRelativeTime(data.addtime));
        }
        // Shown as "placename | industryname"; a null part is printed as "null" by string
        // concatenation.
        cityText.setText(data.currentplacename + " | " + data.industryname);
        if (!StringUtils.isEmpty(data.dist)) {
            // Float.valueOf throws NumberFormatException if dist is not numeric; an empty
            // formatted result hides the distance view.
            String formatDistance = DistanceFormatter.formatDistance(Float.valueOf(data.dist));
            if (!StringUtils.isEmpty(formatDistance)) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(formatDistance);
            } else {
                distanceText.setVisibility(View.GONE);
            }
        } else {
            distanceText.setVisibility(View.GONE);
        }
    }
    /**
     * A logged-out user is sent to the login screen; a logged-in user without a nickname is sent
     * to profile editing with source "favour"; otherwise the like icon animates, and the listener
     * chosen by liked handles what follows.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.dynamic_header_favour_ll://赞（点击后添加或删除）
                if (UserPrefs.getInstance(context).isLoggedIn()) {
                    // The analytics event is counted for every logged-in tap, including taps that
                    // end up redirected to profile editing.
                    if (AppConfig.analyticsEnabled) {
                        MobclickAgent.onEvent(this, "dianzanshu");
                    }
                    if (!StringUtils.isEmpty(UserPrefs.getInstance(context).getNickName())) {
                        if (!liked) {
                            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
                            animation.setAnimationListener(new LikeAnimationListener(this));
                            favourImage.startAnimation(animation);
                        } else if (liked) {
                            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
                            animation.setAnimationListener(new UnlikeAnimationListener(this));
                            favourImage.startAnimation(animation);
                        }

                    } else {
                        intent = new Intent(this, EditPersonalInfoActivity.class);
                        intent.putExtra("source", "favour");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    }

                } else {
                    intent = new Intent(DynamicDetailActivity.this, CommonLoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends only the token and newsid, with no topicid or type, unlike addLike.
     */
    final void deleteLike() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(DynamicDetailActivity.this).getLoginToken());
        params.put("newsid", newsId);
        dynamicRequest.deleteLike(RequestParams.getEncryptedParamsFromMap(params));

    }

    /**
     * Uses the same keys as sendComment but with type "1" and empty content, and shows no loading
     * dialog itself.
     */
    final void addLike() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(DynamicDetailActivity.this).getLoginToken());
        params.put("newsid", newsId);
        params.put("topicid", topicId);
        params.put("content", "");
        params.put("type", "1");
        dynamicRequest.addLike(RequestParams.getEncryptedParamsFromMap(params));

    }
}
