/*
 * Two overloads handle a named message given as a Bundle or as string data.
 */
package app;

import android.content.Context;
import android.os.Bundle;

public interface MessageHandler {
    boolean handle(Context context, Bundle bundle, String name);

    boolean handle(Context context, String data, String name);
}
