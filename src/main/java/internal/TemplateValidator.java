package internal;

/**
 * Written for internal/ListSizeValidator (a CleverTap push-template check, whose
 * base no file defines): a check built with the message it reports when it fails, and the one
 * member the check overrides.
 */
public abstract class TemplateValidator<T> {
    protected final String errorMsg;

    protected TemplateValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** Whether the checked value passes. */
    public abstract boolean isValid();
}
