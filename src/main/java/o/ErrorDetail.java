package o;

/**
 * Written for o/ServerApiError: the JSON "error" object of a server error
 * reply, which ServerApiError holds, compares and prints but whose members no file
 * reads.
 */
public final class ErrorDetail {
}
