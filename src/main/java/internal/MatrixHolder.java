/*
 * Mutable holder for one BitMatrix, which is null until it is set.
 */
package internal;

import com.google.zxing.common.BitMatrix;

public final class MatrixHolder {
    private BitMatrix writer;

    public BitMatrix getWriter() {
        return this.writer;
    }

    public void setWriter(BitMatrix writer) {
        this.writer = writer;
    }
}
