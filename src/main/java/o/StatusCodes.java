package o;

public class StatusCodes {
    /**
     * Whether the specified status code is one of the 2XX success codes.
     */
    public static boolean isSuccessful(int statusCode) {
        // The upper bound is exclusive: 299 counts as success, 300 does not.
        return statusCode >= 200 && statusCode < 300;
    }
}
