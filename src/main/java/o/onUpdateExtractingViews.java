package o;

/**
 * Written for o/EmojiInputConnection, whose static block registers this type as
 * a known subtype of Object (its subtypesByType registry). Nothing else names it and no member of it
 * is used, so it stays a plain interface.
 */
public interface onUpdateExtractingViews {
}
