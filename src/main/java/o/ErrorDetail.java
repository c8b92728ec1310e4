package o;

/**
 * Written for o/ServerApiError: the JSON "error" object of a server error
 * reply, which ServerApiError holds, compares and prints but whose members no first-commit file
 * reads. No file of the first commit holds the type.
 */
public final class ErrorDetail {
}
