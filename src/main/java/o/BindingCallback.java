/*
 * Gives a kotlinx coroutines Job a separate type name and adds no members.
 */
package o;

import kotlinx.coroutines.Job;

public interface BindingCallback extends Job {
}
