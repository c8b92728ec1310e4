/*
 * Consumer that ignores the value it receives and passes its stored name to NameHandler.handle.
 */
package internal;

public final class NameAction implements ValueConsumer {
    public final String name;

    public NameAction(String str) {
        this.name = str;
    }

    @Override
    public final void accept(Object value) {
        NameHandler.handle(this.name);
    }
}
