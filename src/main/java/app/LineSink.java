package app;

/** Receives lines with a code, as app/LineCollector implements it (the first commit does not hold it). */
public interface LineSink {
    void onLine(int code, String line);
}
