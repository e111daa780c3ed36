/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.EMGroupChangeListener: group
 * invitations, applications, removals and dissolutions that concern the signed-in user.
 */
package com.easemob;

public interface EMGroupChangeListener {

    void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

    void onInvitationAccpted(String groupId, String invitee, String reason);

    void onInvitationDeclined(String groupId, String invitee, String reason);

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);

    void onApplicationReceived(String groupId, String groupName, String applicant, String reason);

    void onApplicationAccept(String groupId, String groupName, String accepter);

    void onApplicationDeclined(String groupId, String groupName, String decliner, String reason);
}
