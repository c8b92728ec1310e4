package o;

/**
 * The empty IntSet that IntSet.Builder.build() returns when nothing was added (HiveMQ's
 * ImmutableEmptyIntList; the tree's copies of its siblings are IntArraySequence and
 * app.SingleIntSequence). Written here.
 */
final class EmptyIntSet implements IntSet {

    static final EmptyIntSet INSTANCE = new EmptyIntSet();

    private EmptyIntSet() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public int get(int index) {
        // Every index fails: the set holds no element.
        app.Preconditions.checkElementIndex(index, 0);
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof IntSet && ((IntSet) other).size() == 0);
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
