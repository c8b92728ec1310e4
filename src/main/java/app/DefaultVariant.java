/*
 * A BaseVariant subclass that adds nothing; its behaviour comes from BaseVariant.
 */
package app;

class DefaultVariant extends BaseVariant {
    public DefaultVariant() {
    }
}
