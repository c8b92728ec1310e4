package app;

class RangeNode {

  String tag;

  int priority;

  RangeMarker start;

  RangeMarker point;

  RangeMarker end;

  RangeNode next;

  /**
   * Removes the span [start, end) from each node in the list by trimming, dropping or splitting
   * nodes. Returns the new head. Recursion depth equals list length.
   */
  static RangeNode insert(RangeNode root, RangeMarker start, RangeMarker end) {
    if (root == null) return null;

    root.next = insert(root.next, start, end);

    int r1s = root.start.offset;
    int r1e = root.end.offset;
    int r2s = start.offset;
    // A null end makes the removed span open-ended.
    int r2e = end == null ? Integer.MAX_VALUE : end.offset;

    // Spans are half-open: [0,10) and [10,20) touch but do not overlap.
    if ((r2s >= r1e) || (r2e <= r1s)) return root; // no intersection

    if (r2s <= r1s) { // r2 trims r1 start
      if (r2e >= r1e) {
        return root.next;
      } else {
        // end is non-null here, because a null end counts as MAX_VALUE and never falls below r1e.
        root.start = end;
      }
    } else if (r2e >= r1e) { // r2 trims r1 end
      root.end = start;
    } else { // r2 lies within r1
      // Split example: removing [3,5) from [0,10) leaves [0,3) and [5,10).
      RangeNode splitNode = new RangeNode();
      splitNode.start = end; // trims start of the second part of r1
      splitNode.end = root.end;
      splitNode.point = root.point;
      splitNode.tag = root.tag;
      splitNode.priority = root.priority;
      splitNode.next = root.next;
      root.end = start; // trims end of the first part of r1
      root.next = splitNode;
    }
    return root;
  }
}
