package app;

/**
 * Pairs a handler with the target it acts on; fields are mutable.
 */
public final class ActionPair
{
  /**
   * Accepts any handler taking ActionTarget or a supertype, producing ActionResult.
   */
  public ActionHandler<? super ActionTarget, ActionResult> handler;
  public ActionTarget target;
}
