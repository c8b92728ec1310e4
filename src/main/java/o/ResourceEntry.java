/*
 * Immutable pair of an int id and a name, exposed only through getters; name may be null.
 */
package o;

public class ResourceEntry {
    private final int id;
    private final String name;

    public ResourceEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
