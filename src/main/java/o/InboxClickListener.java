/*
 * Callback for a tapped inbox message, passing the message with the page index and button index of
 * the tap.
 */
package o;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

public interface InboxClickListener {
 void onInboxItemClicked(CTInboxMessage message, int contentPageIndex, int buttonIndex);
}
