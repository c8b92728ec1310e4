package app;

import java.util.ArrayList;

/**
 * Written for the first commit's callers app/ReplaceOperation and app/MoveOperation: the
 * elements of a JSON array node. They call size, add, remove(int), iterator (with remove) and
 * insert, which (per ReplaceOperation's comment) inserts at an index and shifts later elements.
 */
public class NodeArray extends ArrayList<ExperimentVariable> {

    public void insert(int index, ExperimentVariable value) {
        add(index, value);
    }
}
