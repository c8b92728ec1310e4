package o;

/**
 * The string decoder's shared state in o/Consumer (its decode loop keeps the pair it works on here, under lock).
 */
public class isMock {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int secondRow;
    public static int indexB;
    public static int indexC;
}
