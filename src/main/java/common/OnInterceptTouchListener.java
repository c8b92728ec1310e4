package common;

/** The type common/TouchInterceptor names; no member of it is used. */
public interface OnInterceptTouchListener {
}
