package common;

/** The type common/TouchInterceptor names (the first commit does not hold it); no member of it is used. */
public interface OnInterceptTouchListener {
}
