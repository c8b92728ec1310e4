/*
 * Wraps a non-null string as a distinct type; equality, hash and text form are all derived from
 * that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentString {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public UserAgentString(String str) {
        // A null value makes the check throw, so equals and hashCode never meet null.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserAgentString)) {
            return false;
        }
        UserAgentString userAgentString = (UserAgentString) object;
        return Intrinsics.areEqual((Object) this.value, (Object) userAgentString.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("_User_Agent_String_(value=").append(this.value).append(')').toString();
    }
}
