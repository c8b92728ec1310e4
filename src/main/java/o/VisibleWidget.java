package o;

public final class VisibleWidget {

    /**
     * Rejects null but keeps no reference to the argument.
     */
    public VisibleWidget(Object obj) {
        Checks.checkNotNullParameter(obj, "obj");
    }
}
