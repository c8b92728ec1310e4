/*
 * Decides whether a TreeNode tree may be accepted. isValid first checks each node's name,
 * duration, completeness, frame counter, children and attributes. Only if the root or a direct
 * child has counters does it then check counter names and values across the tree. Both recursive
 * walks start at depth 0 and reject any node deeper than 1, so only a root and its direct children
 * can pass.
 */
package app;

import com.google.firebase.perf.util.Constants;

import java.util.Map;

final class TreeNodeValidator extends Validator {

    // Touched only to run its class initialization.
    static {
        LoadTrigger.values();
    }

    private final TreeNode node;

    TreeNodeValidator(TreeNode treeNode) {
        this.node = treeNode;
    }

    @Override
    public boolean isValid() {
        if (!isValidNode(this.node, 0)) {
            TreeNode treeNode = this.node;
            treeNode.getName();
            return false;
        } else if (hasCounters(this.node) && !areCountersValid(this.node)) {
            TreeNode treeNode = this.node;
            treeNode.getName();
            return false;
        } else {
            return true;
        }
    }

    private static boolean hasCounters(TreeNode treeNode) {
        if (treeNode.getCounterCount() > 0) {
            return true;
        }
        for (TreeNode child : treeNode.getChildren()) {
            if (child.getCounterCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean areCountersValid(TreeNode treeNode) {
        return areCountersValid(treeNode, 0);
    }

    private boolean areCountersValid(TreeNode treeNode, int depth) {
        if (treeNode == null) {
            return false;
        }
        // A child's own children are visited at depth 2 and fail here, so any grandchild makes the
        // counter check false.
        if (depth > 1) {
            return false;
        }
        // Each counter name must pass isValidCounterName and each value must be non-null; the
        // first failure ends the walk with false.
        for (Map.Entry<String, Long> entry : treeNode.getCounters().entrySet()) {
            if (!isValidCounterName(entry.getKey())) {
                entry.getKey();
                return false;
            } else if (!isValidCounterValue(entry.getValue())) {
                entry.getValue();
                return false;
            }
        }
        for (TreeNode child : treeNode.getChildren()) {
            if (!areCountersValid(child, depth + 1)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isFrameTrace(TreeNode treeNode) {
        return treeNode.getName().startsWith("_st_");
    }

    private static boolean hasNonZeroTotalFrames(TreeNode treeNode) {
        Long l = treeNode.getCounters().get(Constants.CounterNames.FRAMES_TOTAL.toString());
        // A missing FRAMES_TOTAL counter and a value of 0 both give false; only a count of 1 or
        // more passes.
        return l != null && l.compareTo(0L) > 0;
    }

    private boolean isValidNode(TreeNode treeNode, int depth) {
        if (treeNode == null) {
            return false;
        }
        if (depth > 1) {
            return false;
        }
        if (!isValidName(treeNode.getName())) {
            treeNode.getName();
            return false;
        } else if (!hasValidDuration(treeNode)) {
            treeNode.getDuration();
            return false;
        } else if (!treeNode.isComplete()) {
            return false;
        } else {
            // Names starting with "_st_" must also carry a positive FRAMES_TOTAL counter, so a
            // frame trace recording 0 frames is rejected.
            if (isFrameTrace(treeNode) && !hasNonZeroTotalFrames(treeNode)) {
                treeNode.getName();
                return false;
            }
            for (TreeNode child : treeNode.getChildren()) {
                if (!isValidNode(child, depth + 1)) {
                    return false;
                }
            }
            // Attributes are checked after the children, so an invalid child returns false before
            // this node's attributes are looked at.
            if (!areAttributesValid(treeNode.getAttributes())) {
                return false;
            }
            return true;
        }
    }

    private static boolean isValidName(String str) {
        if (str == null) {
            return false;
        }
        String trim = str.trim();
        // Length is measured after trimming: "  a  " passes with length 1, while "   " trims to
        // empty and a 101-character name fails.
        return !trim.isEmpty() && trim.length() <= 100;
    }

    private static boolean hasValidDuration(TreeNode treeNode) {
        return treeNode != null && treeNode.getDuration() > 0;
    }

    private static boolean isValidCounterName(String str) {
        if (str == null) {
            return false;
        }
        String trim = str.trim();
        return !trim.isEmpty() && trim.length() <= 100;
    }

    private static boolean areAttributesValid(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Any non-null result from Validator.validateAttribute rejects the whole map; an empty
            // map passes.
            if (Validator.validateAttribute(entry) != null) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidCounterValue(Long l) {
        return l != null;
    }
}
