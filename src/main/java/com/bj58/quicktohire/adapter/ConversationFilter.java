/*
 * Narrows a list of chat conversations for ChatHistoryAdapter by a typed prefix. performFiltering
 * builds the matching list from the list given at construction, keeping its order. publishResults
 * then copies the result into adapter.conversations and refreshes the adapter.
 */
package com.bj58.quicktohire.adapter;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters conversations by a prefix of the user name or group name.
 */
class ConversationFilter extends Filter {
    final ChatHistoryAdapter adapter;
    List<EMConversation> conversations = null;

    public ConversationFilter(ChatHistoryAdapter adapter, List objects) {
        super();
        this.adapter = adapter;
        this.conversations = objects;
    };


    @Override
    protected FilterResults performFiltering(CharSequence prefix) {

        FilterResults results = new FilterResults();
        
        // A null source list is treated as empty, so a non-empty prefix then matches nothing.
        if(conversations == null)
            conversations = new ArrayList<EMConversation>();

        // An empty or null prefix returns adapter.displayedConversations itself instead of a
        // filtered copy.
        if (prefix == null || prefix.length() == 0) {

            results.values = adapter.displayedConversations;
            results.count = adapter.displayedConversations.size();
        } else {
            String prefixString = prefix.toString();

            final int count = conversations.size();
            final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();


            for (int i = 0; i < count; i++) {
                final EMConversation conversation = conversations.get(i);
                final String itemValue = conversation.getUserName();
                // Matches on the group name when the conversation's user name is a known group id,
                // and on the user name otherwise.
                EMGroup group = EMGroupManager.getInstance().getGroup(itemValue);
                String groupName = (group != null? group.getGroupName() : itemValue);
                // First match against the whole ,non-splitted value
                if (groupName.startsWith(prefixString)) {
                    newValues.add(conversation);
                } else {
                    // Matching is case-sensitive. For example, "Sales Team" with prefix "Te" fails
                    // the whole-name test but matches the word "Team"; a leading space yields an
                    // empty first word, which only an empty prefix could match.
                    final String[] words = groupName.split(" ");
                    final int wordCount = words.length;

                    // Start at index 0, in case the name starts with space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newValues.add(conversation);
                            break;
                        }
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter's list is replaced in place. A count above zero sets suspended before
        // notifyDataSetChanged, and zero results invalidate the list instead.
        adapter.conversations.clear();
        adapter.conversations.addAll((List<EMConversation>) results.values);
        if (results.count > 0) {
            adapter.suspended = true;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }

    }
}
