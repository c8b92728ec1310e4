/*
 * Action whose $values() passes the stored gravity and wrapped action to
 * getContentIconGravity.access$6300; the TaskCompletionSource goes to the superclass.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class addPage extends addActions {
  final getContentIconGravity gravity;
  final addActions actions;

  addPage(getContentIconGravity gravity, TaskCompletionSource taskCompletionSource, addActions actions) {
    super(taskCompletionSource);
    this.gravity = gravity;
    this.actions = actions;
  }

  @Override
  public final void $values() {
    getContentIconGravity.access$6300(this.gravity, this.actions);
  }
}
