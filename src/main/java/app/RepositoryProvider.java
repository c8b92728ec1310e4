package app;

import android.content.Context;

public class RepositoryProvider {
    public static Repository create(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return new RepositoryImpl(new LocalSource(applicationContext));
    }
}
