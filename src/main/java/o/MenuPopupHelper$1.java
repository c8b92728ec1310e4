package o;

/** A log-list load failure that carries its cause (LogListReader maps it to FailedWithCause). */
public class MenuPopupHelper$1 extends RawLogListResult.Failure {
    private final Exception exception;

    public MenuPopupHelper$1(Exception exception) {
        this.exception = exception;
    }

    public Exception InstrumentAction() {
        return exception;
    }
}
