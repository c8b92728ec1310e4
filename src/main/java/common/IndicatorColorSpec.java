package common;

/**
 * Written for common/EmojiSpanIndicatorHost, which takes it in setIndicatorColor.
 * No caller names a member of it, so it holds none.
 */
public interface IndicatorColorSpec {
}
