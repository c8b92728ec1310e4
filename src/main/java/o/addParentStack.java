package o;

/**
 * Base class that can only be extended from within this package.
 */
public abstract class addParentStack {
  /**
   * Package-private constructor, so only classes in package o can extend this class.
   */
  addParentStack() {}
}
