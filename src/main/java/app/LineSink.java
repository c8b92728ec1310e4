package app;

/** Receives lines with a code, as app/LineCollector implements it. */
public interface LineSink {
    void onLine(int code, String line);
}
