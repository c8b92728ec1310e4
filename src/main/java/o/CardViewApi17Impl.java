/*
 * Wraps an InputStream so that, after mark(n), no more than n bytes can be read or skipped until
 * reset. Once the budget reaches zero, reads report end of stream and skips return 0. markLimit
 * holds the remaining budget, with Integer.MIN_VALUE meaning no mark is active. clampToMark
 * shrinks each request before it goes to the wrapped stream, and consumeMark subtracts what was
 * actually used.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CardViewApi17Impl extends FilterInputStream {
    private int markLimit = Integer.MIN_VALUE;
    public CardViewApi17Impl(InputStream in) {
        super(in);
    }

    @Override
    public void mark(int readlimit) {
        synchronized (this) {
            super.mark(readlimit);
            // Starts the budget. For example, mark(10) followed by read(buf, 0, 100) asks the
            // wrapped stream for at most 10 bytes.
            this.markLimit = readlimit;
        }
    }

    @Override
    public int read() throws IOException {
        long j = clampToMark(1);
        if (j == -1) {
            return -1;
        }
        int result = super.read();
        // The single-byte read always deducts one from the budget.
        consumeMark(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        count = (int)clampToMark(count);
        if (count == -1) {
            return -1;
        }
        final int res = super.read(buffer, offset, count);
        // Deducts the real count returned, which may be fewer than requested. End of stream (-1)
        // is not deducted.
        consumeMark(res);
        return res;
    }

    @Override
    public void reset() throws IOException {
        synchronized (this) {
            super.reset();
            // Clears the budget, so reads are unlimited until the next mark.
            this.markLimit = Integer.MIN_VALUE;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long j = clampToMark(n);
        if (j == -1) {
            return 0;
        }
        n = super.skip(j);
        consumeMark(n);
        return n;
    }

    @Override
    public int available() throws IOException {
        if (this.markLimit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            // When a mark is active, reports no more than the remaining budget.
            return Math.min(this.markLimit, super.available());
        }
    }

    private long clampToMark(long requested) {
        int res = this.markLimit;
        // An exhausted budget yields -1, which the callers turn into end of stream for reads or 0
        // for skip.
        if (res == 0) {
            return -1L;
        } else {
            if (res != Integer.MIN_VALUE) {
                if (requested > (long)res) {
                    return (long)res;
                }
            }

            return requested;
        }
    }

    private void consumeMark(long consumed) {
        int res = this.markLimit;
        if (res != Integer.MIN_VALUE) {
            if (consumed == -1L) {
                return;
            }

            this.markLimit = (int)((long)res - consumed);
        }
    }
}
