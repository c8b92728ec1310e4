/*
 * Fetches a string asynchronously, delivering it through a Play services Task.
 */
package app;

import com.google.android.gms.tasks.Task;

public interface AsyncStringProvider {
    Task<String> fetch();
}
