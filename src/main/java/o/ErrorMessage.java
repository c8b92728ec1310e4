/*
 * Pairs an integer code with a message. toString renders it as code, a colon and the message, for
 * example 7 and "late" give "7: late".
 */
package o;

public class ErrorMessage {
    private int code;
    private String message;

    ErrorMessage(int code2, String message2) {
        this.code = code2;
        this.message = message2;
    }

    /**
     * Java prefers the non-varargs constructor when no extra arguments are given, so a lone
     * message is stored without being run through String.format.
     */
    ErrorMessage(int code2, String message2, Object... args) {
        this.message = String.format(message2, args);
        this.code = code2;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code) + ": " + this.message;
    }
}
