package internal;

/**
 * Mutable holder; getWriter returns null until setWriter is called.
 */
public final class MatrixHolder {
    private BarcodeMatrix writer;

    public BarcodeMatrix getWriter() {
        return this.writer;
    }

    public void setWriter(BarcodeMatrix writer) {
        this.writer = writer;
    }
}
