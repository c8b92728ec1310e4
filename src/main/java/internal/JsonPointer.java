package internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A JSON Pointer (RFC 6901), e.g. "/a/b/0"; "" is the whole document. */
public class JsonPointer {
    private final List<String> tokens;

    public JsonPointer(String pointer) {
        if (pointer.isEmpty()) {
            tokens = Collections.emptyList();
            return;
        }
        if (pointer.charAt(0) != '/') {
            throw new IllegalArgumentException("JSON pointer must start with '/': " + pointer);
        }
        List<String> parts = new ArrayList<>();
        for (String raw : pointer.substring(1).split("/", -1)) {
            parts.add(raw.replace("~1", "/").replace("~0", "~"));
        }
        tokens = Collections.unmodifiableList(parts);
    }

    public boolean isRoot() {
        return tokens.isEmpty();
    }

    public String last() {
        return tokens.get(tokens.size() - 1);
    }

    /** The element holding the pointed-to member: the document itself for "/x". */
    public JsonElement parentIn(JsonElement document) {
        return walk(document, tokens.size() - 1);
    }

    /** The pointed-to element; throws if any step is missing. */
    public JsonElement evaluate(JsonElement document) {
        return walk(document, tokens.size());
    }

    private JsonElement walk(JsonElement document, int steps) {
        JsonElement current = document;
        for (int i = 0; i < steps; i++) {
            String token = tokens.get(i);
            JsonElement next = null;
            if (current instanceof JsonObject) {
                next = ((JsonObject) current).get(token);
            } else if (current instanceof JsonArray) {
                int index = arrayIndex(token, ((JsonArray) current).size() - 1);
                next = ((JsonArray) current).get(index);
            }
            if (next == null) {
                throw new IllegalArgumentException("No value at " + this);
            }
            current = next;
        }
        return current;
    }

    /** The token as an array index no greater than max. */
    public static int arrayIndex(String token, int max) {
        int index;
        try {
            index = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not an array index: " + token);
        }
        if (index < 0 || index > max) {
            throw new IllegalArgumentException("Array index out of range: " + token);
        }
        return index;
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
