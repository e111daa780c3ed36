/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMGroup: a chat group, its owner
 * and members.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    final String description;
    final String owner;
    final boolean membersOnly;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String description, String owner, boolean membersOnly,
            List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.membersOnly = membersOnly;
        this.members = new ArrayList<String>(members);
    }

    /** The copy a client keeps of the group as it stands on the server now. */
    EMGroup copy() {
        return new EMGroup(groupId, groupName, description, owner, membersOnly, members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMembers() {
        return members;
    }
}
