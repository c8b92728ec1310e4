/*
 * Base for nodes that keep a lazily created child list, notify each child as it is added or
 * removed, and summarize themselves through describe() using the subclass's name().
 */
package o;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNode {
    List<TreeNode> children;
    int dirtySubTrees = 0;
    int subTreeSize = 0;
    protected int id = -1;

    TreeNode() {
    }

    public final void addChild(TreeNode childNode) {
        if (this.children == null) {
            this.children = new ArrayList<>(1);
        }
        TypeIntrinsics.asMutableList(this.children).add(childNode);
        // The child's onChildAdded receives this node after the child is in the list; removal
        // calls onChildRemoved before taking it out.
        childNode.onChildAdded(this);
    }

    public final void removeChild(TreeNode childNode) {
        List<TreeNode> list = this.children;
        if (list == null) {
            return;
        }
        childNode.onChildRemoved(this);
        this.children.remove(childNode);
    }

    public void onChildRemoved(TreeNode child) {
    }

    public void onChildAdded(TreeNode child) {
    }

    public String describe() {
        String children = "";
        List<TreeNode> list = this.children;
        if (list != null && list.size() > 0) {
            for (TreeNode child : this.children) {
                children = children + " " + child.id;
            }
        }
        // Example: a node named Root with children of ids 2 and 5 gives Root children:  2 5, with
        // a space before each id.
        return name() + (children.length() > 0 ? " children: " + children : "");
    }

    public void onAttached() {
    }

    public abstract String name();
}
