package app;

/**
 * Written for its callers app/TempTextPaintListener.
 * It takes a TagItem in its constructor and calls nothing on it, so it has no members.
 */
public interface TagItem {
}
