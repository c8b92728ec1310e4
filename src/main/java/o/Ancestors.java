package o;

/**
 * Written for its caller o/Descendants, which extends Ancestors.Node and says
 * it "adds no members to Ancestors.Node". Nothing calls a member of Node,
 * so it is a plain interface with no members.
 */
public interface Ancestors {
    interface Node {
    }
}
