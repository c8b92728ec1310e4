/*
 * A Job that can be told its parent job was cancelled.
 */
package app;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ParentJob;

public interface ChildTask extends Job {
    void onParentCancelled(ParentJob parent);
}
