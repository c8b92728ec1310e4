package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written for the first commit's callers app/ReplaceOperation and app/MoveOperation: a JSON
 * pointer held as its (already unescaped) reference tokens. parent() drops the last token,
 * lastToken() returns it, and resolve walks the tokens from a document node: an object member by
 * name, an array element by index.
 */
public final class PathPointer {

    private final List<String> tokens;

    public PathPointer(List<String> tokens) {
        this.tokens = Collections.unmodifiableList(new ArrayList<>(tokens));
    }

    public PathPointer parent() {
        if (tokens.isEmpty()) throw new IllegalStateException("the root pointer has no parent");
        return new PathPointer(tokens.subList(0, tokens.size() - 1));
    }

    public String lastToken() {
        if (tokens.isEmpty()) throw new IllegalStateException("the root pointer has no token");
        return tokens.get(tokens.size() - 1);
    }

    public ExperimentVariable resolve(ExperimentVariable node) {
        ExperimentVariable current = node;
        for (String token : tokens) {
            if (current == null) return null;
            if (current.isObject()) {
                current = current.asObject().get(token);
            } else if (current.isArray()) {
                current = current.asArray().get(Integer.parseInt(token));
            } else {
                return null;
            }
        }
        return current;
    }
}
