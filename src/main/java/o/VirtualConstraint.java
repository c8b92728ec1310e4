package o;

/**
 * Differs from Constraint only in reporting itself as virtual.
 */
public class VirtualConstraint extends Constraint {
  @Override
  public boolean isVirtual() {
    return true;
  }
}
