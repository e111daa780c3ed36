/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMGroupManager. The groups on the
 * "server" live in this process; each user keeps a local copy of the groups they are in, which
 * getAllGroups and getGroup read and the server calls refresh. All groups are public: anyone
 * signed in may join one that needs no approval; the owner cannot leave.
 */
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMGroupManager {

    private static final int NOT_LOGGED_IN = -1003;
    private static final int GROUP_NOT_FOUND = -1051;
    private static final int NO_PERMISSION = -1021;

    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> serverGroups = new LinkedHashMap<String, EMGroup>();
    private final Map<String, Map<String, EMGroup>> localGroups = new HashMap<String, Map<String, EMGroup>>();
    private final List<EMGroupChangeListener> listeners = new ArrayList<EMGroupChangeListener>();
    private long lastGroupId;

    public static EMGroupManager getInstance() {
        return instance;
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(local().values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return local().get(groupId);
    }

    public synchronized EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return serverGroup(groupId).copy();
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        local().put(group.getGroupId(), group);
    }

    public synchronized EMGroup createPublicGroup(String groupName, String description, String[] members,
            boolean needApprovalRequired) throws EaseMobException {
        String owner = signedInUser();
        Set<String> all = new LinkedHashSet<String>();
        all.add(owner);
        all.addAll(Arrays.asList(members));
        lastGroupId = Math.max(System.currentTimeMillis(), lastGroupId + 1);
        EMGroup group = new EMGroup(String.valueOf(lastGroupId), groupName, description, owner,
                needApprovalRequired, new ArrayList<String>(all));
        serverGroups.put(group.getGroupId(), group);
        local().put(group.getGroupId(), group.copy());
        return group.copy();
    }

    public synchronized void joinGroup(String groupId) throws EaseMobException {
        String user = signedInUser();
        EMGroup group = serverGroup(groupId);
        if (group.membersOnly) {
            throw new EaseMobException(NO_PERMISSION, "group " + groupId + " needs the owner's approval");
        }
        if (!group.getMembers().contains(user)) {
            group.getMembers().add(user);
        }
        local().put(groupId, group.copy());
    }

    public synchronized void exitFromGroup(String groupId) throws EaseMobException {
        String user = signedInUser();
        EMGroup group = serverGroup(groupId);
        if (user.equals(group.owner)) {
            throw new EaseMobException(NO_PERMISSION, "the owner cannot leave group " + groupId);
        }
        group.getMembers().remove(user);
        local().remove(groupId);
    }

    /**
     * The chat server's admin side, as an app server calls it: puts a user into a group, creating
     * the group (owned by nobody in it) on first use; a user signed in gets the local copy at once.
     */
    public synchronized void addUserToGroup(String groupId, String groupName, String username) {
        EMGroup group = serverGroups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId, groupName, "", "admin", false, new ArrayList<String>());
            serverGroups.put(groupId, group);
        }
        if (!group.getMembers().contains(username)) {
            group.getMembers().add(username);
        }
        if (username.equals(EMChatManager.getInstance().currentUser())) {
            local().put(groupId, group.copy());
        }
    }

    /** The chat server's admin side: takes a user out of a group. */
    public synchronized void removeUserFromGroup(String groupId, String username) {
        EMGroup group = serverGroups.get(groupId);
        if (group != null) {
            group.getMembers().remove(username);
        }
    }

    /** Local groups are kept in memory for every user, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** Replaces the local groups with the server's groups that have the signed-in user. */
    public void asyncGetGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> groups = new ArrayList<EMGroup>();
        synchronized (this) {
            String user = EMChatManager.getInstance().currentUser();
            if (user == null) {
                groups = null;
            } else {
                Map<String, EMGroup> local = local();
                local.clear();
                for (EMGroup group : serverGroups.values()) {
                    if (group.getMembers().contains(user)) {
                        local.put(group.getGroupId(), group.copy());
                        groups.add(group.copy());
                    }
                }
            }
        }
        if (groups == null) {
            callback.onError(NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess(groups);
        }
    }

    /**
     * One client runs per process and only the signed-in user changes groups here, so no change
     * comes from elsewhere: the listeners are kept but receive no calls.
     */
    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Members of a group the server knows, or null. */
    synchronized List<String> members(String groupId) {
        EMGroup group = serverGroups.get(groupId);
        return group == null ? null : new ArrayList<String>(group.getMembers());
    }

    /** The signed-in user's local groups; nobody signed in has none, and keeps none. */
    private Map<String, EMGroup> local() {
        String user = EMChatManager.getInstance().currentUser();
        if (user == null) {
            return new LinkedHashMap<String, EMGroup>();
        }
        Map<String, EMGroup> groups = localGroups.get(user);
        if (groups == null) {
            groups = new LinkedHashMap<String, EMGroup>();
            localGroups.put(user, groups);
        }
        return groups;
    }

    private String signedInUser() throws EaseMobException {
        String user = EMChatManager.getInstance().currentUser();
        if (user == null) {
            throw new EaseMobException(NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    private EMGroup serverGroup(String groupId) throws EaseMobException {
        EMGroup group = serverGroups.get(groupId);
        if (group == null) {
            throw new EaseMobException(GROUP_NOT_FOUND, "group " + groupId + " not found");
        }
        return group;
    }
}
