package com.bj58.quicktohire.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.message.NewMessageActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.PositionEvent;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 消息
 */
public class NewMessageFragment extends BaseFragment implements View.OnClickListener {

    public View dividerView;
    private InputMethodManager inputMethodManager;
    public RelativeLayout errorItemLayout,messageItemLayout;
    public TextView connectErrorText,messageText,unreadNumberText,timeText;
    com.bj58.quicktohire.adapter.ChatHistoryAdapter conversationAdapter;
    public static int unreadCount = com.bj58.quicktohire.utils.FilterPrefs.getNewProcessNum();
    private TextView leftTextView, rightTextView2;
    private ImageView backImageView, rightImageView,homeLogoView;
    private TextView titleTextView;
    private ListView listView;
    private boolean hidden;
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    private int initialCount = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewMessageFragment.
     */
    public static NewMessageFragment newInstance(String param1, String param2) {
        NewMessageFragment fragment = new NewMessageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NewMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.em_fragment_conversation_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        View headerView = View.inflate(context,R.layout.new_message_process_header,null);
        messageText=(TextView)headerView.findViewById(R.id.message);
        unreadNumberText=(TextView)headerView.findViewById(R.id.unread_msg_number);
        timeText=(TextView)headerView.findViewById(R.id.time);
        dividerView=headerView.findViewById(R.id.view_new_message_divider);

        if (unreadCount>0) {
            messageText.setText("您有"+ unreadCount +"个新的消息");
            timeText.setText(com.bj58.quicktohire.utils.DateUtils2.formatChatTime(new Date(System.currentTimeMillis())));
            unreadNumberText.setVisibility(View.VISIBLE);
            unreadNumberText.setText(unreadCount+"");
            ((MainActivity)getActivity()).updateBadge();
        }else{
            unreadCount =0;
            unreadNumberText.setVisibility(View.INVISIBLE);
            messageText.setText("暂无新消息");
            timeText.setText(DateUtils2.formatChatTime(new Date(System.currentTimeMillis())));
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        messageItemLayout=(RelativeLayout)headerView.findViewById(R.id.message_process_item);
        messageItemLayout.setOnClickListener(this);
        errorItemLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        connectErrorText = (TextView) errorItemLayout.findViewById(R.id.tv_connect_errormsg);
        // 获取设置contextMenu的listview
        listView = (ListView) getView().findViewById(R.id.list);
        listView.addHeaderView(headerView);

        // 获取群组的会话记录
        conversations.addAll(loadConversations());
        conversationAdapter = new com.bj58.quicktohire.adapter.ChatHistoryAdapter(getActivity(), 1, conversations);
        listView.setAdapter(conversationAdapter);

        if (conversations == null || conversations != null && conversations.size() < 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        final String st1 = getResources().getString(R.string.Cant_chat_with_yourself);
        listView.setOnItemClickListener(new NewMessageItemClickListener(this));
        registerForContextMenu(listView);

        listView.setOnTouchListener(new NewMessageTouchListener(this));
     }

    void onComplete() {
        // 如果当前输入法是打开的，隐藏输入法
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getActivity().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 刷新页面
     */
    public void refreshConversations() {
        getUnreadCount();
        ((MainActivity)getActivity()).updateBadge();

        conversations.clear();
        conversations.addAll(loadConversations());
        if (conversationAdapter != null) {
            conversationAdapter.notifyDataSetChanged();
        }

        if (conversations == null || conversations != null && conversations.size() < 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取所有群组会话，按最后一条消息的时间排序
     */
    private List<EMConversation> loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        List<EMGroup> grouplist = EMGroupManager.getInstance().getAllGroups();
        for (int i = 0; i < grouplist.size(); i++) {
            String groupId = grouplist.get(i).getGroupId();
            conversations.add(EMChatManager.getInstance().getConversation(groupId));
        }

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        for (int i = 0; i < conversations.size(); i++) {
            EMConversation conversation = conversations.get(i);
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                sortList.add(new Pair<Long, EMConversation>(lastMessage.getMsgTime(), conversation));
            } else {
                sortList.add(new Pair<Long, EMConversation>(0L, conversation));
            }
        }

        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator(this));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refreshConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled)
            com.umeng.analytics.MobclickAgent.onPageStart("NewMessageFragment");
        if (!hidden) {
            refreshConversations();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled)
            com.umeng.analytics.MobclickAgent.onPageEnd("NewMessageFragment");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.message_process_item:
                if (AppConfig.analyticsEnabled)
                    com.umeng.analytics.MobclickAgent.onEvent(context, "xiaoxi_qiuzhixiaoxi");
                startActivity(new Intent(context,NewMessageActivity.class));
                unreadNumberText.setVisibility(View.INVISIBLE);
                unreadCount=0;
                messageText.setText("暂无新消息");
                com.bj58.quicktohire.utils.FilterPrefs.setNewProcessNum(unreadCount);

                break;
            default:
                break;
        }
    }

    @Override
    protected void setUpData() {
        if (CommonUtils.isAtLeastKitKat()) {
            //通过代码方式将view顶到状态栏下方
            LinearLayout ll_statusbar = (LinearLayout) rootView.findViewById(R.id.ll_message_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_statusbar.getLayoutParams();
            params.height = getStatusBarHeight();
            ll_statusbar.setLayoutParams(params);
        }

        backImageView = (ImageView) rootView.findViewById(R.id.iv_back);
        leftTextView = (TextView) rootView.findViewById(R.id.left_tv);
        rightImageView = (ImageView) rootView.findViewById(R.id.right_img);
        rightTextView2 = (TextView) rootView.findViewById(R.id.right_tv);
        homeLogoView = (ImageView) rootView.findViewById(R.id.iv_home_logo);
        titleTextView = (TextView) rootView.findViewById(R.id.tv_title);

        leftTextView.setVisibility(View.GONE);
        backImageView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);
        rightTextView2.setVisibility(View.GONE);
        homeLogoView.setVisibility(View.GONE);

        titleTextView.setText("消息");
        titleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setUpListeners() {
        

    }

    @Override
    protected void setUpTitle() {
        
    }



    @Override
    protected void onProxyResult(ProxyEntity proxyEntity) {

    }
    public int getUnreadCount(){

        return unreadCount;
    }

    private void loginChat(String mEMHXUsername,String mEMHXPassword){
        EMChatManager.getInstance().login(mEMHXUsername, mEMHXPassword, new LoginCallback(this));
    }

    private static final int REFRESH_UNREADCOUNT=1;
    Handler unreadCountHandler = new NewMessageHandler(this);

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof  LoginEvent2){
            LoginEvent2 event=(LoginEvent2) object;
            Log.e("devlog","name"+event.username);

            if(event.username!=null&&event.password!=null){
                loginChat(event.username,event.password);
            }
        }else if(object instanceof  PositionEvent){
            PositionEvent event=(PositionEvent) object;
            unreadCount=event.position;
            FilterPrefs.setNewProcessNum(unreadCount);
            unreadCountHandler.sendEmptyMessage(REFRESH_UNREADCOUNT);


        }
    }
}
