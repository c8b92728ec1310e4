/*
 * Wraps one immutable int as a value object whose equality compares the wrapped number and whose
 * toString prints it under a fixed label.
 */
package o;

public final class ContactsOnPlayfield {
    private final int value;

    public ContactsOnPlayfield(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContactsOnPlayfield)) return false;
        ContactsOnPlayfield other = (ContactsOnPlayfield) obj;
        if (this.value != other.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The wrapped int is used directly as the hash, so equal instances always hash alike.
        return this.value;
    }

    @Override
    public String toString() {
        return "__Contacts_On_Playfield_Int__(value=" + this.value + ')';
    }
}
