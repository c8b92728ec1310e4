/*
 * Callbacks fired when an inbox initializes and when its messages update.
 */
package common;

public interface InboxListener {
    void inboxDidInitialize();

    void inboxMessagesDidUpdate();
}
