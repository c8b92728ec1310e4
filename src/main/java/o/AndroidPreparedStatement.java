/*
 * Adapts a SupportSQLiteStatement to SQLDelight's AndroidStatement for statements that return no
 * rows. Each binder passes its parameter index unchanged to the wrapped statement, execute runs
 * it, and close releases it. executeQuery is not supported and always throws.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.sqldelight.android.AndroidStatement;
import com.squareup.sqldelight.db.SqlCursor;

public final class AndroidPreparedStatement
implements AndroidStatement {

    private final SupportSQLiteStatement statement;

    public AndroidPreparedStatement(SupportSQLiteStatement supportSQLiteStatement) {
        // Throws at construction if the statement is null, so later calls never dereference a null
        // field.
        Intrinsics.checkNotNull(supportSQLiteStatement, "statement");
        this.statement = supportSQLiteStatement;
    }

    @Override
    public SqlCursor executeQuery() {
        // unsupported() always throws UnsupportedOperationException, so the cast never runs; it
        // only gives the expression the SqlCursor type.
        return (SqlCursor) (Object) AndroidPreparedStatement.unsupported();
    }

    @Override
    public void bindString(int n, String string) {
        if (string == null) {
            this.statement.bindNull(n);
            return;
        }
        this.statement.bindString(n, string);
    }

    // SQLDelight's SqlPreparedStatement binders the copy lacks, written as its bindString: null binds SQL NULL.
    @Override
    public void bindBytes(int n, byte[] bytes) {
        if (bytes == null) this.statement.bindNull(n); else this.statement.bindBlob(n, bytes);
    }

    @Override
    public void bindLong(int n, Long value) {
        // The Long is unboxed only after the null check, so a null never reaches the primitive
        // bindLong.
        if (value == null) this.statement.bindNull(n); else this.statement.bindLong(n, value);
    }

    @Override
    public void bindDouble(int n, Double value) {
        if (value == null) this.statement.bindNull(n); else this.statement.bindDouble(n, value);
    }

    public static Void unsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public void close() {
        // Any Throwable from close, checked or not, propagates as is, without a wrapper, even
        // though close declares no exceptions.
        try {
            this.statement.close();
        } catch (Throwable throwable) {
            throw AndroidPreparedStatement.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw, and the method never returns
        // normally.
        throw (T) throwable;
    }
}
