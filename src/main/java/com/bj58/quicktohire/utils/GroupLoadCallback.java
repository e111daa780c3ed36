/*
 * Handles the result of an asynchronous group fetch from the Easemob SDK. On success it appends
 * the returned groups to the list given at construction and makes the SDK reload its groups;
 * errors are ignored.
 */
package com.bj58.quicktohire.utils;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.List;

final class GroupLoadCallback implements EMValueCallBack {
    final List groups;

    GroupLoadCallback(List arraylist)
    {
        groups = arraylist;
    }

    public void onSuccess(Object obj)
    {
        mergeGroups((List)obj );
    }

    public void onError(int i, String s)
    {
    }

    public void mergeGroups(List<EMGroup> groups) {
        this.groups.addAll(groups);
        EMGroupManager.getInstance().loadAllGroups();
        EMGroupManager.getInstance().getAllGroups().size();
    }

}
