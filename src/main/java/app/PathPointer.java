package app;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written for its callers app/ReplaceOperation, app/MoveOperation, o/AddRecordOperation,
 * o/LoaderStartAction and so.plotline.insights.JsonPatch (which parses it from a patch's "path" and
 * "from" and serializes it back through toString): a JSON pointer held as its unescaped reference
 * tokens. parent() drops the last token, lastToken() returns it, and resolve walks the tokens from a
 * document node: an object member by name, an array element by index.
 */
public final class PathPointer {

    private final List<String> tokens;

    public PathPointer(String pointer) {
        List<String> parts = new ArrayList<>();
        if (!pointer.isEmpty()) {
            for (String raw : pointer.substring(1).split("/", -1)) {
                parts.add(raw.replace("~1", "/").replace("~0", "~"));
            }
        }
        this.tokens = Collections.unmodifiableList(parts);
    }

    private PathPointer(List<String> tokens) {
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

    public JsonElement resolve(JsonElement node) {
        JsonElement current = node;
        for (String token : tokens) {
            if (current == null) return null;
            if (current.isJsonObject()) {
                current = current.getAsJsonObject().get(token);
            } else if (current.isJsonArray()) {
                current = current.getAsJsonArray().get(Integer.parseInt(token));
            } else {
                return null;
            }
        }
        return current;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (String token : tokens) {
            out.append('/').append(token.replace("~", "~0").replace("/", "~1"));
        }
        return out.toString();
    }
}
