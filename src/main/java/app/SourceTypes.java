package app;

/**
 * Written for the first commit's caller app/FluentBuilder.
 * Its getSource() returns a SourceTypes.Source of the builder type; nothing is called on it, so Source has no members.
 */
public final class SourceTypes {

    private SourceTypes() {
    }

    public interface Source<T> {
    }
}
