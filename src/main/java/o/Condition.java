/*
 * Supplies a boolean on demand, with two shared constants whose get always returns false or true
 * respectively.
 */
package o;

public interface Condition {

    boolean get();
    Condition FALSE_SUPPLIER = new Condition() {

        @Override
        public boolean get() {
            return false;
        }
    };

    Condition TRUE_SUPPLIER = new Condition() {

        @Override
        public boolean get() {
            return true;
        }
    };

}
