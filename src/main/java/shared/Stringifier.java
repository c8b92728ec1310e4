/*
 * Converts a value to text. DEFAULTS and Defaults.instance give a shared stringifier backed by
 * String.valueOf, so null yields "null" and any other object yields its toString.
 */
package shared;

public interface Stringifier<A> {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    String stringify(A a);

    final class Defaults {

        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        public static Stringifier<Object> instance() {
            return (Stringifier<Object>) ToStringStringifier.INSTANCE;
        }

        static final class ToStringStringifier implements Stringifier<Object> {
            public static final ToStringStringifier INSTANCE = new ToStringStringifier();

            private ToStringStringifier() {
            }

            @Override
            public final String stringify(Object obj) {
                return String.valueOf(obj);
            }
        }
    }
}
