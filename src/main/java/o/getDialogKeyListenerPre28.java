package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Wraps a SupportSQLiteStatement and passes calls through to it; the statement must not be null.
 */
public final class getDialogKeyListenerPre28
implements getFactory {

    private final SupportSQLiteStatement statement;

    public getDialogKeyListenerPre28(SupportSQLiteStatement supportSQLiteStatement) {
        Intrinsics.checkNotNull(supportSQLiteStatement, "statement");
        this.statement = supportSQLiteStatement;
    }

    @Override
    public setFactory2 asSetFactory() {
        // unsupported() always throws, so this cast never runs and every call ends in
        // UnsupportedOperationException.
        return (setFactory2) (Object) getDialogKeyListenerPre28.unsupported();
    }

    @Override
    public void bindString(int n, String string) {
        // A null string binds SQL NULL at that index instead of being handed to bindString.
        if (string == null) {
            this.statement.bindNull(n);
            return;
        }
        this.statement.bindString(n, string);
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
        try {
            this.statement.close();
        } catch (Throwable throwable) {
            // Any Throwable from close propagates as is, checked or not, without being wrapped.
            throw getDialogKeyListenerPre28.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
