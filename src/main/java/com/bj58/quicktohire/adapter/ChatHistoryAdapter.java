/*
 * Renders chat conversations in a list, one row per EMConversation taken from the backing
 * ArrayAdapter. For a group chat, the row name comes from the locally known ChatGroupBean, is
 * marked when the group's end time has passed, and is cut to ten characters. The row also shows
 * the unread count, the last message summary and its time, and a marker for a failed send. A
 * per-conversation FilterPrefs flag switches between a numeric unread badge and the shield views.
 * A lazily built ConversationFilter works on the conversations list, and notifyDataSetChanged
 * resyncs a separate displayedConversations copy.
 */
package com.bj58.quicktohire.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe: 聊天消息列表
 */
public class ChatHistoryAdapter extends ArrayAdapter<EMConversation> {

    private LayoutInflater inflater;
    private ConversationFilter filter;
    /**
     * This is the same list object handed to the ArrayAdapter superclass, so getItem reads from it
     * directly.
     */
    List<EMConversation> conversations;
    List<EMConversation> displayedConversations;
    boolean suspended;

    public ChatHistoryAdapter(Context context, int resource, List<EMConversation> conversations) {
        super(context, resource, conversations);

        this.context = context;
        this.conversations = conversations;

        // Taken as a copy, so later changes to conversations reach it only when
        // notifyDataSetChanged refills it.
        displayedConversations = new ArrayList<EMConversation>();
        displayedConversations.addAll(conversations);

        inflater = LayoutInflater.from(context);
    }

    private Context context;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.em_chat_history_row, parent, false);
        }
        // The holder is built whenever the tag is empty, not only on inflation. ageText holds the
        // unread_msg_number view, cityText message, timeText unread_msg_shield, contentText time,
        // gridImageView shield and divider msg_state.
        DynamicHolderSet holder = (DynamicHolderSet) convertView.getTag();
        if (holder == null) {
            holder = new DynamicHolderSet();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.ageText = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.cityText = (TextView) convertView.findViewById(R.id.message);
            holder.timeText = (TextView) convertView.findViewById(R.id.unread_msg_shield);
            holder.contentText = (TextView) convertView.findViewById(R.id.time);
            holder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.gridImageView = (ImageView) convertView.findViewById(R.id.shield);
            holder.divider = convertView.findViewById(R.id.msg_state);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
            holder.footer = convertView.findViewById(R.id.complete_divider);
            convertView.setTag(holder);
        }

        // With five conversations only position 4 hides the complete_divider footer; an empty or
        // null list leaves the footer visibility as it was.
        if (null != conversations && conversations.size() > 0) {
            // 判断是否是最后一条Item
            if (position == (conversations.size() - 1)) {
                holder.footer.setVisibility(View.GONE);
            } else {
                holder.footer.setVisibility(View.VISIBLE);
            }
        }

        EMConversation conversation = getItem(position);
        String hxGroupId = conversation.getUserName();
        if (conversation.getType() == EMConversationType.GroupChat) {
            String showName = hxGroupId;
            // Falls back to the raw group id when no ChatGroupBean is found.
            if (CommonUtils.findChatGroupByGroupId(hxGroupId) != null) {
                showName = CommonUtils.findChatGroupByGroupId(hxGroupId).hx_groupname;
            }

            ChatGroupBean bean = CommonUtils.findChatGroupByGroupId(conversation.getUserName());
            if (bean != null) {
                String groupName = bean.hx_groupname;
                // isExpired compares epoch milliseconds, so a group whose end time is now or
                // earlier gets the suffix.
                if (isExpired(bean.endInterviewTime)) {  // 聊天群已经下架
                    showName += "(已下架)";
                }
            }

            // The cut happens after the suffix is added: a 12-character name becomes its first 10
            // characters plus ..., which can drop part of the suffix.
            if (showName.length() > 10) {
                showName = showName.substring(0, 10) + "...";
            }

            holder.nameText.setText(showName);
        } else {
            // Other conversation types only log, and nameText is not written for them.
            Log.e("ChatAllHistoryAdapter", "回话类型非群聊");
        }

        // When the flag is set, the shield view shows and the count badge is hidden. The
        // unread_msg_shield view shows only if there are unread messages.
        if (FilterPrefs.getFlag(conversation.getUserName())) {
            holder.gridImageView.setVisibility(View.VISIBLE);
            holder.ageText.setVisibility(View.GONE);
            if (conversation.getUnreadMsgCount() > 0) {
                holder.timeText.setVisibility(View.VISIBLE);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            holder.gridImageView.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
            if (conversation.getUnreadMsgCount() > 0) {
                // 显示与此用户的消息未读数

                if (conversation.getUnreadMsgCount() > 99) {
                    holder.ageText.setText("99+");
                    holder.ageText.setVisibility(View.VISIBLE);
                } else {
                    holder.ageText.setText(String.valueOf(conversation.getUnreadMsgCount()));
                    holder.ageText.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder.ageText.setVisibility(View.INVISIBLE);
            }
        }

        // Guarded by the message count because lastMessage is used for both the summary and the
        // time below.
        if (conversation.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            String messageDetail = getMessageSummary(lastMessage, getContext());
            // The summary is empty for message types getMessageSummary does not handle, so those
            // rows show the no-message text.
            if (TextUtils.isEmpty(messageDetail)) {
                holder.cityText.setText("暂无新消息");
            } else {
                if (FilterPrefs.getFlag(conversation.getUserName())) {
                    if (conversation.getUnreadMsgCount() == 0) {
                        holder.cityText.setText(messageDetail);
                    } else {
                        // Flagged conversations prefix the unread count, so 3 unread gives (3)
                        // followed by the summary.
                        holder.cityText.setText("(" + conversation.getUnreadMsgCount() + ")" + messageDetail);
                    }
                } else {
                    holder.cityText.setText(messageDetail);
                }
            }

            holder.contentText.setText(DateUtils2.formatChatTime(new Date(lastMessage.getMsgTime())));
            // The state marker shows only for a message sent from this side that failed.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == Status.FAIL) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        } else {
            holder.cityText.setText("暂无新消息");
            holder.contentText.setText(DateUtils2.formatChatTime(new Date(System.currentTimeMillis())));
        }

        return convertView;
    }

    /**
     * 根据消息内容和消息类型获取消息内容提示
     */
    private String getMessageSummary(EMMessage message, Context context) {
        // Image messages give the picture label plus the file name, and voice messages give the
        // voice label. Text gives the body, prefixed by the voice-call label when the
        // is_voice_call attribute is true. Any other type logs and returns an empty string.
        String digest = "";
        switch (message.getType()) {
            case IMAGE: {
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getString2(context, R.string.picture) + imageBody.getFileName();
                break;
            }
            case VOICE: {
                digest = getString2(context, R.string.come_voice);
                break;
            }
            case TXT: {
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getString2(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            }
            default: {
                EMLog.e("ChatAllHistoryAdapter", "unknow type");
                return "";
            }
        }

        return digest;
    }

    String getString2(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public Filter getFilter() {
        // Built once and reused afterwards, holding this adapter and the conversations list.
        if (filter == null) {
            filter = new ConversationFilter(this, conversations);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        // The superclass notifies observers first. Then, unless suspended is true,
        // displayedConversations is refilled with every entry of conversations.
        super.notifyDataSetChanged();

        if (!suspended) {
            ChatHistoryAdapter.this.displayedConversations.clear();
            ChatHistoryAdapter.this.displayedConversations.addAll(conversations);
            suspended = false;
        }
    }

    /**
     * 聊天群是否下架（过期）
     *
     * @param endInterviewTime 聊天群的失效时间
     * @return 是否下架
     */
    private boolean isExpired(long endInterviewTime) {
        long now = System.currentTimeMillis();
        // Uses <=, so an end time equal to the current millisecond already counts as expired.
        return endInterviewTime <= now;
    }
}
