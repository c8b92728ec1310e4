/*
 * Holds a handler function paired with the target it acts on.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.ActionTarget;

public final class ActionPair
{
  public Function1<? super ActionTarget, Unit> handler;
  public ActionTarget target;
}
