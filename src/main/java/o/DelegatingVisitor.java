package o;

/**
 * A {@link DelegatingVisitor} that forwards all its method calls to another visitor.
 */
public abstract class DelegatingVisitor {

    /**
     * Constructs a new {@link DelegatingVisitor}.
     *
     * @param api The API version implemented by this visitor. Must be 262144 or 327680.
     */
    public DelegatingVisitor(final int api) {
        this(api, null);
    }

    /**
     * Constructs a new {@link DelegatingVisitor}.
     *
     * @param api      The API version implemented by this visitor. Must be 262144 or 327680.
     * @param delegate The object to which this visitor must delegate method calls. May be null.
     */
    public DelegatingVisitor(final int api, final DelegatingVisitor delegate) {
        // Any other API value throws IllegalArgumentException before the delegate is stored.
        if (api != 262144 && api != 327680) {
            throw new IllegalArgumentException();
        }

        // A null delegate turns every visit into a no-op, and visit methods returning a visitor
        // then return null.
        this.delegate = delegate;
    }

    /**
     * Protected and not final, so subclasses may replace the delegate after construction.
     */
    protected DelegatingVisitor delegate;

    public DelegatingVisitor visitAnnotation(String descriptor) {
        if (delegate != null) {
            return delegate.visitAnnotation(descriptor);
        }
        return null;
    }

    public void visitEnd() {
        if (delegate != null) {
            delegate.visitEnd();
        }
    }

    public void visitInnerClass(String name, String outerName, String innerName) {
        if (delegate != null) {
            delegate.visitInnerClass(name, outerName, innerName);
        }
    }

    public DelegatingVisitor visitMethod(String descriptor, String signature) {
        if (delegate != null) {
            return delegate.visitMethod(descriptor, signature);
        }
        return null;
    }

    public void visitField(String descriptor, Object value) {
        if (delegate != null) {
            delegate.visitField(descriptor, value);
        }
    }
}
