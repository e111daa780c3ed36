package com.prinera.android.api.request;

import com.prinera.android.data.model.DeliveryItem;
import java.util.List;

/** Asks for a page of the jobs the user applied to. */
public class DeliveryListRequest {
	/**
	 * Both go to the server unchanged; no paging is computed on the client.
	 */
	public String offset;
	public String pageSize;

	public static class DeliveryListLoadedEvent {
		public List<DeliveryItem> items;
	}

	public static class DeliveryListFailedEvent {
		public String message;
	}
}
