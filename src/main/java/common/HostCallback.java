package common;

/**
 * Written for the first commit's common/EmojiSpanIndicatorHost, which extends it.
 * No caller names a member of it, so it holds none.
 */
public interface HostCallback {
}
