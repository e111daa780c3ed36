/*
 * Orders pairs of time and conversation newest first. compare casts both raw arguments to Pair and
 * hands them to compareByTime, which looks only at the Long key and ignores the conversation.
 */
package com.bj58.quicktohire.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/***
 * 按时间从新到旧排序会话的比较器
 */
class ConversationTimeComparator implements Comparator {

    final NewMessageFragment fragment;

    ConversationTimeComparator(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Pair) lhs, (Pair) rhs);
    }

    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        if (con1.first == con2.first || con1.first.longValue() == con2.first.longValue()) {
            return 0;
        } else if (con2.first.longValue() > con1.first.longValue()) {
            return 1;
        } else {
            return -1;
        }
    }
}
