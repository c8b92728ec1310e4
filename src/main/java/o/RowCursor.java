package o;

/**
 * Written for the first commit's caller o/KeyEventDispatcher$Component (a wrapper over an
 * android.database.Cursor): a forward-only row cursor. InstrumentAction() moves to the next row
 * and says whether there is one; $values(i) and InstrumentAction(i) read column i as a String or a
 * Long (null for SQL NULL); close() releases the rows.
 */
public interface RowCursor extends AutoCloseable {
    boolean InstrumentAction();

    String $values(int i);

    Long InstrumentAction(int i);

    @Override
    void close();
}
