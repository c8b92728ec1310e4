package o;

/** Gives an int value (o/IntValue). */
public interface IntProvider {
    int getInt();
}
