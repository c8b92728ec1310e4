package o;

import java.util.NoSuchElementException;

/**
 * Cursor over long values. Call hasNext() before next(), since implementations such as EMPTY
 * throw.
 */
public interface LongCursor
{
    long next();

    boolean hasNext();

    long previous();

    /**
     Empty cursor: has no elements, so both value getters throw.
     */
    LongCursor EMPTY = new LongCursor() {
        public long next() {throw new NoSuchElementException();}
        public boolean hasNext() {return false;}
        public long previous() {throw new NoSuchElementException();}
    };
}
