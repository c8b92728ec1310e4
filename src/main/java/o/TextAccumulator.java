/*
 * Builds up characters in one of three forms and turns them into a String or char array on demand.
 * Text may be a slice of a backing array (start >= 0). It may also be a list of full segments plus
 * a current segment filled up to currentPos. Finally, it may be an already built String or flat
 * array. getLength, contents and getArray read whichever form is present and cache what they
 * build. Callers write into the array that expand returns and report progress through
 * setCurrentPos.
 */
package o;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.util.ArrayList;
import java.util.Arrays;

public final class TextAccumulator {
    static final char[] EMPTY = new char[0];
    private String cachedString;
    private int segmentsLength;
    private ArrayList<char[]> segments;
    private char[] flatChars;
    private char[] backing;
    private int segmentLength;
    private boolean segmented;
    private final BufferRecycler pool;
    private char[] current;
    private int currentPos;
    private int start;

    public TextAccumulator(BufferRecycler bufferPool) {
        this.pool = bufferPool;
    }

    /**
     * Used by wrap: the given array becomes the current segment and is treated as full, so its
     * whole length counts as content.
     */
    protected TextAccumulator(BufferRecycler pool, char[] initialSegment) {
        this.pool = pool;
        this.current = initialSegment;
        this.currentPos = initialSegment.length;
        this.start = -1;
    }

    public static TextAccumulator wrap(char[] source) {
        return new TextAccumulator(null, source);
    }

    /**
     * Without a pool, only the state is cleared. With a pool, the current segment goes back to it
     * and is set to null, so a second release does nothing. Segments already moved to the list are
     * not handed back.
     */
    public void release() {
        if (this.pool == null) {
            reset();
        } else if (this.current != null) {
            reset();
            char[] curr = this.current;
            this.current = null;
            this.pool.releaseCharBuffer(2, curr);
        }
    }

    /**
     * Clears the cached forms and positions but keeps the current segment for reuse; the segment
     * list is emptied only after expand has run.
     */
    public void reset() {
        this.start = -1;
        this.currentPos = 0;
        this.segmentLength = 0;
        this.backing = null;
        this.cachedString = null;
        this.flatChars = null;
        if (this.segmented) {
            clearSegments();
        }
    }

    private void clearSegments() {
        this.segmented = false;
        this.segments.clear();
        this.segmentsLength = 0;
        this.currentPos = 0;
    }

    public int getLength() {
        // A slice comes first, then a cached array or String, and only then the segment total plus
        // the current position.
        if (this.start >= 0) {
            return this.segmentLength;
        }
        char[] chars = this.flatChars;
        if (chars != null) {
            return chars.length;
        }
        String cached = this.cachedString;
        if (cached != null) {
            return cached.length();
        }
        return this.segmentsLength + this.currentPos;
    }

    public String contents() {
        if (this.cachedString == null) {
            char[] flat = this.flatChars;
            if (flat != null) {
                this.cachedString = new String(flat);
            } else if (this.start >= 0) {
                int len = this.segmentLength;
                if (len < 1) {
                    this.cachedString = "";
                } else {
                    this.cachedString = new String(this.backing, this.start, len);
                }
            } else {
                int segLen = this.segmentsLength;
                int curLen = this.currentPos;
                if (segLen == 0) {
                    this.cachedString = curLen != 0 ? new String(this.current, 0, curLen) : "";
                } else {
                    // Sizes the builder exactly. Every listed segment is full, so each is appended
                    // whole, followed by the filled part of current.
                    StringBuilder sb = new StringBuilder(segLen + curLen);
                    if (this.segments != null) {
                        for (int dataSoFar = 0; dataSoFar < this.segments.size(); dataSoFar++) {
                            char[] curr = this.segments.get(dataSoFar);
                            sb.append(curr, 0, curr.length);
                        }
                    }
                    this.cachedString = sb.append(this.current, 0, this.currentPos).toString();
                }
            }
        }
        return this.cachedString;
    }

    public char[] getArray() {
        char[] result = this.flatChars;
        if (result == null) {
            result = buildChars();
            this.flatChars = result;
        }
        return result;
    }

    public void setCurrentPos(int pos) {
        this.currentPos = pos;
    }

    // Moves the current segment to the list and starts a new one 1.5x its size, kept within 500..65536.
    public char[] expand() {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        this.segmented = true;
        this.segments.add(this.current);
        int prevLen = this.current.length;
        this.segmentsLength += prevLen;
        this.currentPos = 0;
        // For example, a 1000-char segment is followed by a 1500-char one, and a 200-char segment
        // by 500. From 43692 chars upward the next segment is capped at 65536.
        int newLen = prevLen + (prevLen >> 1);
        if (newLen < 500) {
            newLen = 500;
        } else if (newLen > 65536) {
            newLen = 65536;
        }
        char[] expanded = newBuffer(newLen);
        this.current = expanded;
        return expanded;
    }

    @Override
    public String toString() {
        return contents();
    }

    private char[] buildChars() {
        String cached = this.cachedString;
        if (cached != null) {
            return cached.toCharArray();
        }
        if (this.start >= 0) {
            int len = this.segmentLength;
            if (len < 1) {
                return EMPTY;
            }
            // A slice at offset 0 copies its prefix; otherwise the exact range is copied, so the
            // result does not share the backing array.
            if (this.start == 0) {
                return Arrays.copyOf(this.backing, len);
            }
            return Arrays.copyOfRange(this.backing, this.start, this.start + len);
        }
        // Here getLength returns the segment total plus currentPos, because the cached String was
        // checked above and getArray calls this only when no flat array exists.
        int size = getLength();
        if (size < 1) {
            return EMPTY;
        }
        int offset = 0;
        char[] result = newBuffer(size);
        if (this.segments != null) {
            for (int ix = 0; ix < this.segments.size(); ix++) {
                char[] curr = this.segments.get(ix);
                int len2 = curr.length;
                System.arraycopy(curr, 0, result, offset, len2);
                offset += len2;
            }
        }
        System.arraycopy(this.current, 0, result, offset, this.currentPos);
        return result;
    }

    private static char[] newBuffer(int size) {
        return new char[size];
    }
}
