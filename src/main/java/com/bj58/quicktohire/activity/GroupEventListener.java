/*
 * Turns group-chat events from the Easemob SDK into app actions for MainActivity. An invitation to
 * a group already in the local group list, or an accepted join application, becomes a saved
 * incoming text message addressed to the group, followed by a notification. A Runnable is then
 * posted to the UI thread to refresh the badge and conversations and open that group's chat.
 * Removal and group destruction only post a badge refresh. Incoming join applications are wrapped
 * in an InviteMessage and handed to activity.handleInvite. The three other callbacks do nothing.
 */
package com.bj58.quicktohire.activity;

import com.bj58.chat.group.domin.InviteMessage;
import com.bj58.chat.group.domin.InviteMessage.InviteMesageStatus;
import com.bj58.chat.group.model.ChatHelper;
import com.easemob.EMGroupChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;

import java.util.UUID;

public class GroupEventListener implements EMGroupChangeListener {
	/**
	 * Package-visible so the posted Runnables can reach the activity's badge, fragment and
	 * lifecycle methods through this listener.
	 */
	final MainActivity activity;
	public GroupEventListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInvitationReceived(String groupId, String groupName,
			String inviter, String reason) {
		boolean hasGroup = false;
		// Linear scan of the locally known groups; an invitation is only handled when its group id
		// is already among them.
		for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
			if (group.getGroupId().equals(groupId)) {
				hasGroup = true;
				break;
			}
		}
		// Unknown group: no message is saved, no notification is raised and no chat is opened.
		if (!hasGroup)
			return;

		EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
		msg.setChatType(ChatType.GroupChat);
		msg.setFrom(inviter);
		msg.setTo(groupId);
		// A fresh random UUID gives each synthesized message its own id, so repeated invitations
		// are stored as separate messages.
		msg.setMsgId(UUID.randomUUID().toString());
		msg.addBody(new TextMessageBody(inviter + " 邀请您加入群聊"));
		EMChatManager.getInstance().saveMessage(msg);
		ChatHelper.getInstance().getNotifier().notifyNewMessage(msg);

		// runOnUiThread is used because the Runnable updates views and starts an activity.
		activity.runOnUiThread(new OpenGroupChatOnInvite(this, groupId));
	}

	@Override
	public void onInvitationAccpted(String groupId, String inviter, String reason) {

	}

	@Override
	public void onInvitationDeclined(String groupId, String inviter,
			String reason) {

	}

	@Override
	public void onUserRemoved(String groupId, String groupName) {
		activity.runOnUiThread(new RefreshOnUserRemoved(this));
	}

	@Override
	public void onGroupDestroy(String groupId, String groupName) {
		activity.runOnUiThread(new RefreshOnGroupDestroy(this));
	}

	@Override
	/**
	 * 收到加入群聊的申请
	 */
	public void onApplicationReceived(String groupId, String groupName,
			String applyer, String reason) {
		InviteMessage msg = new InviteMessage();
		msg.setFrom(applyer);
		msg.setTime(System.currentTimeMillis());
		msg.setGroupId(groupId);
		msg.setGroupName(groupName);
		msg.setReason(reason);
		// BEAPPLYED marks the record as a received application, unlike an invitation.
		msg.setStatus(InviteMesageStatus.BEAPPLYED);
		activity.handleInvite(msg);
	}

	@Override
	public void onApplicationAccept(String groupId, String groupName,
			String accepter) {
		EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
		msg.setChatType(ChatType.GroupChat);
		msg.setFrom(accepter);
		msg.setTo(groupId);
		msg.setMsgId(UUID.randomUUID().toString());
		msg.addBody(new TextMessageBody(accepter + " 已同意"));
		EMChatManager.getInstance().saveMessage(msg);
		ChatHelper.getInstance().getNotifier().notifyNewMessage(msg);

		activity.runOnUiThread(new OpenGroupChatOnAccept(this, groupId));
	}

	@Override
	public void onApplicationDeclined(String groupId, String groupName,
			String decliner, String reason) {

	}

}
