package o;

/** Written for the first commit's o/peekAvailableContext (its one user); no member of it is named there. */
public interface prepareFromUri {
}
