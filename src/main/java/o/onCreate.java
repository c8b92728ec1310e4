package o;

/** Written for o/peekAvailableContext (its one user); no member of it is named there. */
public interface onCreate {
}
