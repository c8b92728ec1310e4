package app;

import java.util.Map;

/**
 * Written for the first commit's callers app/ActionState, app/ReplaceOperation and
 * app/MoveOperation: a JSON document node that patch operations read and change. Only the
 * members those files call: whether the node is an object or an array, and its members as a
 * map (put/remove by name) or its elements as a {@link NodeArray}.
 */
public interface ExperimentVariable {

    boolean isObject();

    Map<String, ExperimentVariable> asObject();

    boolean isArray();

    NodeArray asArray();
}
