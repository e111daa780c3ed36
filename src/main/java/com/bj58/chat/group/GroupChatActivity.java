/*
 * Runs the group chat screen for the group id passed in the launching intent. initViews binds the
 * views, wires the sibling listener classes, opens the conversation for that id and shows it
 * through ChatMessageAdapter. Text and voice messages are built as group messages with sender
 * attributes, added to that conversation, and the list is then refreshed to the bottom. While the
 * screen is resumed it listens for new-message, offline and receipt events and refreshes the list
 * on the UI thread. onPause and onStop undo those registrations and stop any voice recording or
 * playback. Most fields are package-visible because the helper classes read and change them
 * directly.
 */
package com.bj58.chat.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.bj58.chat.group.adapter.ChatMessageAdapter;
import com.bj58.chat.group.model.GroupChatModel;
import com.bj58.chat.group.util.VoicePlayListener;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.LogUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.prinera.android.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.util.List;

/**
 * 群聊天的界面
 */
public class GroupChatActivity extends BaseActivity implements EMEventListener {

    /**
     * Package-visible fields like this one are read or changed directly by the listener and task
     * classes in this package, such as LoadMoreMessagesTask and ScrollToBottomClickListener.
     */
    ListView messageListView;
    private EditText contentEditText;
    private ImageView backImage, groupImage, groupTagImage;
    ImageView micImage, micCancelImage;
    private TextView groupNameView, groupNameDotView;
    TextView recordingHintView;
    private Button sendButton;
    private View keyboardModeButton;
    private View voiceModeButton;
    private View pressToSpeakView;
    private RelativeLayout inputLayout;
    private InputMethodManager inputMethodManager;
    SwipeRefreshLayout swipeLayout;
    private ProgressBar loadMoreProgress;
    View sendBtnView;
    View recordingContainer;
    RelativeLayout recordingShortLayout;
    EditText inputEditText;
    String groupId;
    ChatMessageAdapter messageAdapter;
    VoiceRecorder voiceRecorder;
    // 1 单聊，2 群聊，3 聊天室
    int chatType = 2;
    /**
     * Static, so it is shared by every instance; resendMessage uses it as an index into the
     * conversation, so it must be set before a result code of 5 or 6 arrives.
     */
    public static int selectedMessageIndex;
    private String groupName;
    /**
     * Filled in initViews with 14 frames; VoiceAnimHandler picks one by the incoming message's
     * what value.
     */
    Drawable[] voiceAnimFrames;
    /**
     * Created in initViews as a screen-dim lock; onPause releases it if it is held.
     */
    PowerManager.WakeLock wakeLock;
    public String defaultTitle;
    private final int pageSize = 20;
    /**
     * A Handler built without a Looper binds to the thread constructing the activity, which is the
     * main thread, so the mic image can be updated directly in handleMessage.
     */
    private Handler voiceAnimHandler = new VoiceAnimHandler(this);
    Handler mainHandler = new Handler();
    EMConversation conversation;
    /**
     * LoadMoreMessagesTask reads both flags; hasMoreMessages starts true and is cleared once a
     * page comes back short or empty, after which pulling down only shows the no-more toast.
     */
    boolean isLoadingMore;
    boolean hasMoreMessages = true;

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initViews() {
        // The layout must be set before any findViewById call, and groupId must be read before
        // bindViews, because bindViews looks up the group by it.
        setContentView(R.layout.activity_chat);
        groupId = getIntent().getStringExtra("groupId");
        // 改变状态栏的颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.colorPrimary));
        // On KitKat and newer, the placeholder bar under the status bar gets a fixed height of 40
        // pixels; on older versions it keeps its layout height.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBar = (LinearLayout) findViewById(R.id.ll_filter_statusbar);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
            params.height = 40;
            statusBar.setLayoutParams(params);
        }

        // 录音动画图片, 将不同的图片存储到一个数组当中
        voiceAnimFrames = new Drawable[14];
        // There are 14 slots but only six images, so neighbouring levels share a frame: indices
        // 0–2 show image 01, 3–4 show 02, and 11–13 show 06.
        voiceAnimFrames[0] = getResources().getDrawable(R.drawable.new_voice_animate01);
        voiceAnimFrames[1] = getResources().getDrawable(R.drawable.new_voice_animate01);
        voiceAnimFrames[2] = getResources().getDrawable(R.drawable.new_voice_animate01);
        voiceAnimFrames[3] = getResources().getDrawable(R.drawable.new_voice_animate02);
        voiceAnimFrames[4] = getResources().getDrawable(R.drawable.new_voice_animate02);
        voiceAnimFrames[5] = getResources().getDrawable(R.drawable.new_voice_animate03);
        voiceAnimFrames[6] = getResources().getDrawable(R.drawable.new_voice_animate03);
        voiceAnimFrames[7] = getResources().getDrawable(R.drawable.new_voice_animate04);
        voiceAnimFrames[8] = getResources().getDrawable(R.drawable.new_voice_animate04);
        voiceAnimFrames[9] = getResources().getDrawable(R.drawable.new_voice_animate05);
        voiceAnimFrames[10] = getResources().getDrawable(R.drawable.new_voice_animate05);
        voiceAnimFrames[11] = getResources().getDrawable(R.drawable.new_voice_animate06);
        voiceAnimFrames[12] = getResources().getDrawable(R.drawable.new_voice_animate06);
        voiceAnimFrames[13] = getResources().getDrawable(R.drawable.new_voice_animate06);
        // 绑定控件
        bindViews();
        // Together with the soft input mode set next, the keyboard stays hidden when the screen
        // opens, until the user taps the input.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 防止锁屏
        wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        // The recorder reports to voiceAnimHandler, which indexes voiceAnimFrames, so the frames
        // are loaded before the recorder is created.
        voiceRecorder = new VoiceRecorder(voiceAnimHandler);
        // 获取当前会话，在这儿这会话就是群id
        conversation = EMChatManager.getInstance().getConversation(groupId);
        // The conversation is keyed by groupId; the same object is later used by sendVoiceMessage,
        // resendMessage and the load-more task.
        conversation.getAllMsgCount();
        // 获取所有消息
        List<EMMessage> messages = conversation.getAllMessages();
        // This loop only logs each stored message's time and changes no state.
        for (int i = 0; i < messages.size(); i++) {
            // 记录消息发送的时间
            LogUtils.log(GroupChatActivity.class, DateUtils2.formatDateTime(messages.get(i).getMsgTime()) + "--");
        }
        // 加载消息到控件
        setupMessageAdapter();
    } 


    /**
     * Needs messageListView from bindViews, so initViews calls it last; the adapter is built from
     * groupId and chatType 2 and starts scrolled to the newest message.
     */
    private void setupMessageAdapter() {
        messageAdapter = new ChatMessageAdapter(this, groupId, chatType);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.refreshAndScrollToBottom();
    }


    /**
     * Refreshes without moving the list and is used for receipts and offline messages;
     * notifyAdapterOnUi below also scrolls to the bottom. Both do nothing if the adapter is not
     * built yet and post to the UI thread whichever thread delivers the event.
     */
    private void refreshAdapterOnUi() {
        if (messageAdapter != null) {
            runOnUiThread(new RefreshAdapterTask(this));
        }
    }

    private void notifyAdapterOnUi() {
        if (messageAdapter != null) {
            runOnUiThread(new NotifyAdapterTask(this));
        }
    }

    /**
     * 隐藏文本输入框，显示按住说话按钮
     */
    public void setModeKeyboard(View view) {
        hideKeyboard();
        inputLayout.setVisibility(View.GONE);
        pressToSpeakView.setVisibility(View.VISIBLE);
        keyboardModeButton.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        sendBtnView.setVisibility(View.GONE);
    }


    /**
     * 显示文本输入框和发送按钮，隐藏按住说话按钮
     */
    public void setModeVoice(View view) {
        inputLayout.setVisibility(View.VISIBLE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        voiceModeButton.setVisibility(View.GONE);
        sendBtnView.setVisibility(View.VISIBLE);
        pressToSpeakView.setVisibility(View.GONE);
    }




    /**
     * 发送消息点击事件  
     */
    public void sendClick(View view) {
        sendTextMessage(inputEditText.getText().toString());
    }

    // 发送消息
    private void sendTextMessage(String content) {
        // Only an empty string is skipped; whitespace is not trimmed, so a single space has length
        // 1 and is sent.
        if (content.length() > 0) {
            //得到当前的会话
            EMConversation conversation = EMChatManager.getInstance().getConversation(groupId);
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setChatType(ChatType.GroupChat);//设置聊天类型
            TextMessageBody txtBody = new TextMessageBody(content);
            message.addBody(txtBody);
            // The same two attributes, the user's real name and sendertype 2, are also put on
            // voice messages.
            message.setAttribute("sendername", UserPrefs.getInstance(context).getRealName());
            message.setAttribute("sendertype", 2);
            // Addressing the message to groupId with the GroupChat type is what makes onEvent
            // match group messages by getTo.
            message.setReceipt(groupId);
            // The message is added to the local conversation before the adapter refresh so that it
            // appears at once; the input is cleared only after that.
            conversation.addMessage(message);
            messageAdapter.refreshAndScrollToBottom();
            inputEditText.setText("");
        }
    }

    /**
     * Compares epoch milliseconds and counts a time equal to now as expired.
     */
    private boolean isExpired(long interviewTime) {
        if (interviewTime <= System.currentTimeMillis())
            return true;
        return false;
    }

    private void bindViews() {
        backImage = (ImageView) findViewById(R.id.chat_back);
        groupNameView = (TextView) findViewById(R.id.chat_groupname);
        groupNameDotView = (TextView) findViewById(R.id.chat_groupname_dian);
        groupImage = (ImageView) findViewById(R.id.chat_group_img);
        groupTagImage = (ImageView) findViewById(R.id.chat_group_lingsheng_img);
        // If no group metadata matches the id, the title falls back to "群聊组" and the dot view
        // keeps its layout visibility.
        ChatGroupBean chatGroup = CommonUtils.findChatGroupByGroupId(groupId);
        if (chatGroup != null) {
            // The length check runs after the suffix is added: a 6-character name that has expired
            // becomes 11 characters, so the dot view is shown.
            if (isExpired(chatGroup.endInterviewTime)) {
                groupName = chatGroup.hx_groupname + "(已下架)";
            } else {
                groupName = chatGroup.hx_groupname;
            }
            groupNameView.setText(groupName);
            if (groupName.length() > 10) {
                groupNameDotView.setVisibility(View.VISIBLE);
            } else {
                groupNameDotView.setVisibility(View.GONE);
            }
        } else {
            groupNameView.setText("群聊组");
        }
        recordingContainer = findViewById(R.id.recording_container);
        micImage = (ImageView) findViewById(R.id.mic_image);
        micCancelImage = (ImageView) findViewById(R.id.mic_image_cancle);
        recordingHintView = (TextView) findViewById(R.id.recording_hint);
        messageListView = (ListView) findViewById(R.id.listview);
        inputEditText = (EditText) findViewById(R.id.et_sendmessage);
        keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
        inputLayout = (RelativeLayout) findViewById(R.id.edittext_layout);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        sendBtnView = findViewById(R.id.btn_send);
        pressToSpeakView = findViewById(R.id.btn_press_to_speak);
        loadMoreProgress = (ProgressBar) findViewById(R.id.pb_load_more);
        recordingShortLayout = (RelativeLayout) findViewById(R.id.recording_voice_short);
        sendButton = (Button) findViewById(R.id.send);
        contentEditText = (EditText) findViewById(R.id.content);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull-down on the swipe layout starts the delayed load of older messages.
        swipeLayout.setOnRefreshListener(new LoadMoreRefreshListener(this));
        pressToSpeakView.setOnTouchListener(new VoiceTouchListener(this));
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        backImage.setOnClickListener(new BackClickListener(this));
        groupImage.setOnClickListener(new SetGroupClickListener(this));
        messageListView.setOnScrollListener(new MessageScrollListener(this));
        // Touching the list hides the keyboard; that listener returns false, so the list still
        // scrolls.
        messageListView.setOnTouchListener(new HideKeyboardTouchListener(this));
        inputEditText.setOnClickListener(new ScrollToBottomClickListener(this));


    }


    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:  //接收到新消息
                // Group and chat-room messages name the group in getTo, while single-chat messages
                // name the peer in getFrom; only a match with this screen's groupId triggers a
                // refresh that scrolls to the bottom.
                EMMessage message = (EMMessage) event.getData();
                String username = null;
                // 群组消息
                if (message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    // 单聊消息
                    username = message.getFrom();
                }
                // 如果是当前会话的消息，刷新聊天页面
                if (username.equals(getGroupId()))
                    notifyAdapterOnUi();

                break;
            // Delivery and read receipts only redraw the message status, so the list is refreshed
            // without scrolling.
            case EventDeliveryAck://消息已送达回执
                message = (EMMessage) event.getData();
                refreshAdapterOnUi();
                break;
            case EventReadAck:
                //消息已读回执
                message = (EMMessage) event.getData();
                refreshAdapterOnUi();
                break;
            //离线消息
            case EventOfflineMessage:
                refreshAdapterOnUi();
                break;
            default:
                break;
        }
    }

    /**
     * 发送语音
     */
    final void sendVoiceMessage(String filePath, String fileName, String length, boolean isResend) {
        File file = new File(filePath);
        // If the file is missing, nothing is sent and nothing is shown.
        if (file.exists()) {
            try {
                EMMessage voiceMessage = EMMessage.createSendMessage(Type.VOICE);
                //如果是群聊，设置chattype,默认是单聊
                if (chatType == 2) {
                    voiceMessage.setChatType(ChatType.GroupChat);
                } else if (chatType == 3) {
                    voiceMessage.setChatType(ChatType.ChatRoom);
                }
                voiceMessage.setReceipt(groupId);
                // length must be a decimal integer, for example "5" gives 5; a non-numeric value
                // throws, the exception is caught and printed, and no message is added.
                int len = Integer.parseInt(length);
                VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
                voiceMessage.addBody(body);
                voiceMessage.setAttribute("sendername", UserPrefs.getInstance(context).getRealName());
                voiceMessage.setAttribute("sendertype", 2);
                conversation.addMessage(voiceMessage);
                messageAdapter.refreshAndScrollToBottom();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ListView getMessageListView() {
        return messageListView;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result other than RESULT_OK with code 5 or 6 triggers a resend; every other
        // result is ignored.
        if (resultCode != RESULT_OK) {
            if (resultCode == 5 || resultCode == 6) {
                //重发消息
                resendMessage();
            }
        }
    }

    public void resendMessage() {
        // Looks up the message at the shared static index, puts it back to CREATE status, and
        // refreshes the adapter scrolled to that same position.
        EMMessage msg = conversation.getMessage(GroupChatActivity.selectedMessageIndex);
        msg.status = EMMessage.Status.CREATE;
        messageAdapter.refreshAndScrollTo(GroupChatActivity.selectedMessageIndex);
    }

    /**
     * 隐藏软键盘
     */
    final void hideKeyboard() {
        // The keyboard is hidden only when the window's soft input mode is not exactly
        // STATE_HIDDEN and some view has focus, because the window token comes from that focused
        // view.
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("GroupChatActivity");
            MobclickAgent.onResume(GroupChatActivity.this);
        }
        // The tag icon is recomputed from the stored per-group flag on every resume, so a change
        // made on the settings screen shows up when the user returns.
        boolean hasFlag2Group = FilterPrefs.getFlag(groupId);
        if (hasFlag2Group) {
            groupTagImage.setVisibility(View.VISIBLE);
        } else {
            groupTagImage.setVisibility(View.GONE);
        }
        ((GroupChatModel) GroupChatModel.getInstance()).addListener(this);
        // The registration is paired with unregisterEventListener in onPause, and the model
        // listener is paired with removeListener in onStop.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{Event.EventNewMessage, Event.EventOfflineMessage, Event.EventDeliveryAck,
                        Event.EventReadAck});
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("GroupChatActivity");
            MobclickAgent.onPause(GroupChatActivity.this);
        }
        // The lock is released only when held, because releasing an unheld reference-counted wake
        // lock throws.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (VoicePlayListener.isPlaying && VoicePlayListener.instance != null) {
            VoicePlayListener.instance.stop();
        }
        try {
            // A recording in progress is discarded on pause and its overlays are hidden; any
            // exception from the recorder is swallowed so that the pause can finish.
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
                recordingShortLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering again here is repeated from onPause; the model listener added in onResume
        // is removed only here.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((GroupChatModel) GroupChatModel.getInstance()).removeListener(this);
    }

    @Override
    protected void onDestroy() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void handleProxyEntity(ProxyEntity response) {

    }
}
