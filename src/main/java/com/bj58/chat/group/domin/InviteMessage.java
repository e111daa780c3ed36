/*
 * A plain data holder for an invitation or application: who sent it, when, the reason given, which
 * group it concerns and how it stands. Every field is null or zero until set.
 */
package com.bj58.chat.group.domin;

/**
 * A group invitation or application received from the chat server.
 */
public class InviteMessage {

    private String from;
    /**
     * Stored and returned unchanged; no unit or clock is applied in this class.
     */
    private long time;
    private String reason;
    /**
     * Null until setStatus is called, so readers of getStatus must handle a missing status.
     */
    private InviteMesageStatus status;
    private String groupId;
    private String groupName;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public enum InviteMesageStatus {
        BEINVITEED, BEREFUSED, BEAGREED, BEAPPLYED, AGREED, REFUSED
    }
}
