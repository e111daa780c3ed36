/*
 * Backs the group chat ListView with a snapshot of one SDK conversation: ChatMessageHandler copies
 * the conversation's messages into the messages array when a refresh is queued, and getView builds
 * one row per message from a sent or received text or voice layout. Refresh and scroll requests
 * are queued as handler messages so they run in order on the handler's thread. Rows of outgoing
 * messages show a spinner or retry icon from the message status and start a send for any other
 * status; received voice rows track download progress and the unread mark.
 */
package com.bj58.chat.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.chat.group.GroupChatActivity;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.chat.group.util.VoicePlayListener;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.view.CircleImageView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.prinera.android.R;

import java.util.Date;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * Used to resolve colors here and by MapLocationClickListener to start the map screen.
     */
    Context context;

    // 消息列表
    EMMessage[] messages = null;
    private LayoutInflater inflater;
    /**
     * The same object as context, cast to Activity, so the constructor throws ClassCastException
     * for any other Context; voice rows further cast it to GroupChatActivity.
     */
    Activity activity;

    private String conversationId;
    /**
     * Looked up once in the constructor; each reload re-reads its message list.
     */
    EMConversation conversation;

    private String tag = "MessageAdapter";
    /**
     * Created with the default Handler constructor, so it is bound to the looper of the thread
     * that builds the adapter and all queued refreshes run there.
     */
    Handler handler = new ChatMessageHandler(this);

    public ChatMessageAdapter(Context ctx, String conversationId, int length) {
        this.conversationId = conversationId;
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        activity = (Activity) ctx;
        conversation = EMChatManager.getInstance().getConversation(conversationId);
    }

    /**
     * Values must match the layout createRowView inflates so a recycled row has the views its
     * holder expects: received text 0, sent text 1, sent voice 6, received voice 7.
     */
    public int getItemViewType(int position) {
        EMMessage emMessage = getMessage2(position);
        if (emMessage == null) {
            return -1;
        }
        if (emMessage.getType() == EMMessage.Type.TXT) {
            return emMessage.direct == EMMessage.Direct.RECEIVE ? 0 : 1;
        } else if (emMessage.getType() == EMMessage.Type.VOICE) {
            return emMessage.direct == EMMessage.Direct.RECEIVE ? 7 : 6;
        }
        // -1 is the framework's ignore type, so such rows are not recycled.
        return -1;// invalid
    }

    /**
     * Must exceed every type getItemViewType returns, the largest being 7.
     */
    public int getViewTypeCount() {
        return 16;
    }

    /**
     * Zero until the handler has loaded messages at least once.
     */
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    /**
     * Returns null past the end of the array or before the first load.
     */
    public EMMessage getMessage2(int position) {
        if (messages != null && position < messages.length) {
            return this.messages[position];
        }
        return null;
    }

    public Object getItem(int position) {
        return getMessage2(position);
    }

    /**
     * The position doubles as the id, so a row's id changes when earlier messages are inserted.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("ResourceType")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EMMessage message = getMessage2(position);
        ChatType chatType = message.getChatType();
        ViewHolder holder = null;
        // A new row gets its layout from the message's type and direction, its child views are
        // looked up once and kept in a ViewHolder stored as the view tag; a recycled row reuses
        // that holder, which is why the view type must match the layout.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = createRowView(message, position);
            // Text rows have a content layout used for map clicks; voice rows instead have the
            // voice icon, unread mark and voice click area.
            if (message.getType() != EMMessage.Type.VOICE) {
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                holder.statusImage = (ImageView) convertView.findViewById(R.id.msg_status);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                holder.messageLayout = (RelativeLayout) convertView.findViewById(R.id.mess_re);
                holder.timestampView = (TextView) convertView.findViewById(R.id.timestamp);
                holder.contentLayout= (RelativeLayout) convertView.findViewById(R.id.re_chatcontent);
            } else if (message.getType() == EMMessage.Type.VOICE) {
                holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_length);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                holder.statusImage = (ImageView) convertView.findViewById(R.id.msg_status);
                holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                holder.unreadView = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
                holder.voiceLayout = (LinearLayout) convertView.findViewById(R.id.voice_ll);
                holder.timestampView = (TextView) convertView.findViewById(R.id.timestamp);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only received group messages show a sender name, taken from the sendername attribute; a
        // failed read is logged and the row still renders.
        if (chatType == ChatType.GroupChat && message.direct == EMMessage.Direct.RECEIVE) {
            try {
                holder.userIdView.setText(message.getStringAttribute("sendername"));
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }
        switch (message.getType()) {
            case VOICE:
                setupVoiceRow(message, holder, position, convertView);
                break;
            case TXT:
                try {
                    setupTextRow(message, holder, position);
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                break;
        }

        // 设置自定义头像
        setAvatar(message, holder.avatar);
        // The listener is replaced on every bind, so the retry targets the row's current position.
        if (message.direct == EMMessage.Direct.SEND) {
            // 点击发送状态图标重新发送
            holder.statusImage.setOnClickListener(new RetryClickListener(this, position));
        }

        // The first row always shows its time; later rows show it only when
        // DateUtils.isCloseEnough says this message and the previous one are not close in time.
        if (position == 0) {
            holder.timestampView.setText(DateUtils2.formatChatTime(new Date(message.getMsgTime())));
            holder.timestampView.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            EMMessage prevMessage = (EMMessage) getMessage2(position - 1);
            if (prevMessage != null && DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                holder.timestampView.setVisibility(View.GONE);
            } else {
                holder.timestampView.setText(DateUtils2.formatChatTime(new Date(message.getMsgTime())));
                holder.timestampView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Sent messages use one fixed local avatar. Received ones with sendertype 1 get a dedicated
     * image; others are bucketed by the last character of the sender id, e.g. an id ending in 7
     * gets local_touxiang_04, a non-digit ending gets _06 and an empty id _07.
     */
    private void setAvatar(EMMessage message, CircleImageView view) {
        if (message.direct == EMMessage.Direct.SEND) {
            view.setBackgroundResource(R.drawable.local_touxiang_01);
        } else {
            try {
                // If reading sendertype throws, the exception is logged and no background is set,
                // so a recycled avatar keeps its previous image.
                int type = message.getIntAttribute("sendertype");
                if (type == 1) {
                    view.setBackgroundResource(R.drawable.touxiang_supinjun);
                } else {
                    String userId = message.getFrom();
                    if (StringUtils.isEmpty(userId)) {
                        view.setBackgroundResource(R.drawable.local_touxiang_07);
                    } else {
                        String lastChar = userId.substring(userId.length() - 1);
                        if (lastChar.equals("0") || lastChar.equals("1") || lastChar.equals("2")) {
                            view.setBackgroundResource(R.drawable.local_touxiang_02);
                        } else if (lastChar.equals("3") || lastChar.equals("4") || lastChar.equals("5")) {
                            view.setBackgroundResource(R.drawable.local_touxiang_03);
                        } else if (lastChar.equals("6") || lastChar.equals("7") || lastChar.equals("8")) {
                            view.setBackgroundResource(R.drawable.local_touxiang_04);
                        } else if (lastChar.equals("9")) {
                            view.setBackgroundResource(R.drawable.local_touxiang_05);
                        } else {
                            view.setBackgroundResource(R.drawable.local_touxiang_06);
                        }
                    }

                }
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Coalesces requests: if a reload (what 0) is already queued, nothing more is queued, since
     * that one reload picks up every change.
     */
    public void refresh() {
        if (handler.hasMessages(0)) {
            return;
        }
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

    /**
     * Always queues both; the reload (0) goes first so the scroll (1) sees the new message count.
     */
    public void refreshAndScrollToBottom() {
        handler.sendMessage(handler.obtainMessage(0));
        handler.sendMessage(handler.obtainMessage(1));
    }


    /**
     * Queues a reload, then a scroll to the given position carried in arg1.
     */
    public void refreshAndScrollTo(int position) {
        handler.sendMessage(handler.obtainMessage(0));

        Message msg = handler.obtainMessage(2);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * 语音布局
     */
    private void setupVoiceRow(EMMessage message, ViewHolder holder, int position, View convertView) {
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        // The length is shown with a trailing double quote, e.g. 5 becomes 5".
        holder.contentText.setText(voiceBody.getLength() + "\"");

        // A new VoicePlayListener is attached on every bind so it refers to this row's message and
        // icons.
        holder.voiceLayout.setOnClickListener(new VoicePlayListener(message, holder.voiceIcon, holder.unreadView, this, activity, conversationId));

        // The row counts as playing only when the activity's defaultTitle holds this message's id
        // and a player is active; its icon then starts an animation drawable chosen by direction.
        if (((GroupChatActivity) activity).defaultTitle != null
                && ((GroupChatActivity) activity).defaultTitle.equals(message.getMsgId())
                && VoicePlayListener.isPlaying) {
            // 正在播放语音
            if (message.direct == EMMessage.Direct.RECEIVE) {
                holder.voiceIcon.setImageResource(R.drawable.voice_from_icon);
            } else {
                holder.voiceIcon.setImageResource(R.drawable.voice_to_icon);
            }
            ((AnimationDrawable) holder.voiceIcon.getDrawable()).start();
        } else {
            // 恢复未播放时背景
            if (message.direct == EMMessage.Direct.RECEIVE) {
                holder.voiceIcon.setImageResource(R.drawable.voice_playing);
            } else {
                holder.voiceIcon.setImageResource(R.drawable.voice_playing);
            }
        }


        // Received voice rows stop at the return below: they show the unread mark and download
        // spinner but no send status or retry.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            if (message.isListened()) {
                // 隐藏语音未听标志
                holder.unreadView.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadView.setVisibility(View.VISIBLE);
            }
            // 下载中，监听下载结果
            if (message.status == EMMessage.Status.INPROGRESS) {
                // While the download is in progress a VoiceDownloadCallback is attached so the
                // spinner is hidden when it ends.
                holder.progressBar.setVisibility(View.VISIBLE);
                ((FileMessageBody) message.getBody()).setDownloadCallback(new VoiceDownloadCallback(this, holder));
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            return;
        }

        // Sent voice rows use the same status mapping as text rows: success hides both indicators,
        // failure shows the retry icon, in progress shows the spinner.
        switch (message.status) {
            case SUCCESS: // 发送成功
                holder.progressBar.setVisibility(View.GONE);
                holder.statusImage.setVisibility(View.GONE);
                break;
            case FAIL: // 发送失败
                holder.progressBar.setVisibility(View.GONE);
                holder.statusImage.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS: // 发送中
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusImage.setVisibility(View.GONE);
                break;
            // Any other status starts a send from within the bind, after notifying the list of a
            // change.
            default:
                notifyDataSetChanged();
                sendMessage(message, holder);
        }
    }

    /**
     * 文字消息布局
     *
     * @throws EaseMobException
     */
    private void setupTextRow(EMMessage message, ViewHolder holder, int position) throws EaseMobException {
        // Throws when reading extmsg fails; getView catches it, and the send status below is then
        // not updated for this row.
        final TextMessageBody txtBody = (TextMessageBody) message.getBody();
        String messageContent = txtBody.getMessage();
        // Click state is reset first because rows are recycled; otherwise a map listener from an
        // earlier message would stay on this row.
        holder.contentLayout.setOnClickListener(null);
        holder.contentLayout.setClickable(false);
        // The marker is replaced by a space and a seven-character hint (six characters plus a
        // space) is appended; the span colours the six. Example: "A##showmap##" becomes "A " plus
        // the hint, length 9, coloured from 2 to 8.
        if (messageContent.contains("##showmap##")) {
            messageContent = messageContent.replace("##showmap##", " ");
            messageContent += "点击查看地图 ";
            //定义一个SpannableStringBuilder对象
            SpannableStringBuilder style = new SpannableStringBuilder(messageContent);
            //设置末尾提示文字的前景色
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                    messageContent.length() - 7, messageContent.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.contentText.setText(style);
            //address
            String locationString = message.getStringAttribute("extmsg");
            // extmsg is split on commas and needs at least three parts, passed on as joblon,
            // joblat and address in that order; parts after the third are ignored.
            if (!StringUtils.isEmpty(locationString)) {
                String[] locationInfo = locationString.split(",");
                if (locationInfo.length > 2) {
                    //查看地图
                    holder.contentLayout.setOnClickListener(new MapLocationClickListener(this, locationInfo));
                }
            }
        } else {
            holder.contentText.setText(messageContent);
        }

        // Only sent messages get the send-status display.
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status) {
                case SUCCESS: // 发送成功
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: // 发送中
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusImage.setVisibility(View.GONE);
                    break;
                // Same rule as voice rows: any other status starts the send during binding.
                default:
                    // 发送消息
                    notifyDataSetChanged();
                    sendMessage(message, holder);
            }
        }
    }

    /**
     * Puts the row into the in-progress state before the asynchronous SDK send; the outcome goes
     * to a SendMessageCallback holding this row's holder and message.
     */
    public void sendMessage(EMMessage message, ViewHolder holder) {
        // 显示发送中状态
        holder.statusImage.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);

        final long start = System.currentTimeMillis();
        // 调用sdk发送异步发送方法

        EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this, holder, message));

    }

    /**
     * Lets code on any thread schedule an UpdateRowTask for one row on the UI thread.
     */
    final void updateRowOnUi(final EMMessage message, final ViewHolder holder) {
        activity.runOnUiThread(new UpdateRowTask(this, message, holder));
    }

    // 根据消息的方向和消息type来显示item布局
    private View createRowView(final EMMessage message, final int position) {
        View view = null;
        // Voice messages get the voice layouts; every other type, text included, gets the text
        // layouts. Inflating with a null parent means the root's XML layout parameters are not
        // applied.
        switch (message.getType()) {
            case VOICE:
                view = message.direct == EMMessage.Direct.RECEIVE ?
                        inflater.inflate(R.layout.row_received_voice, null) :
                        inflater.inflate(R.layout.row_sent_voice, null);
                break;
            default:
                view = message.direct == EMMessage.Direct.RECEIVE ?
                        inflater.inflate(R.layout.row_received_message, null) :
                        inflater.inflate(R.layout.row_sent_message, null);
        }

        return view;
    }

}
