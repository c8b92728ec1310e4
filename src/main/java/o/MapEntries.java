package o;

/**
 * Written for o/FieldReader (a copy of protobuf's Reader), whose readMap takes a
 * Spec: the description of one map field's entries (protobuf's own MapEntryLite.Metadata is
 * package-private). No member of it is called here.
 */
public final class MapEntries {
    private MapEntries() {
    }

    public static final class Spec<K, V> {
    }
}
