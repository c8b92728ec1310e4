package common;

/**
 * Written for common/EmojiSpanIndicatorHost, which extends it.
 * No caller names a member of it, so it holds none.
 */
public interface HostState {
}
