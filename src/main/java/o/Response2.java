package o;

/**
 * Written for o/Call (onResponse(Response2)). No file calls a member of it, so
 * it is a plain interface with none.
 */
public interface Response2 {
}
