package com.prinera.android.api.event;

import com.prinera.android.data.model.InvitedItem;
import java.util.List;

/** Asks for a page of the invitations companies sent to the user. */
public class InvitedListRequest {
	public String offset;
	public String pageSize;

	public static class InvitedListEvent {
		public List<InvitedItem> items;
	}

	public static class InvitedListFailEvent {
		public String message;
	}
}
