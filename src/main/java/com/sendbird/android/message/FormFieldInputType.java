/*
 * Enumerates form field input kinds, each tied to a lowercase wire string. A string resolves to a
 * kind through a case-insensitive linear scan over values(), and lookup never returns null because
 * unmatched input falls back to a default.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");
    
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    private final String value;

    private FormFieldInputType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /** What Kotlin callers (FormField) call as FormFieldInputType.from. */
    public static FormFieldInputType from(@Nullable String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Case-insensitive lookup by value; falls back to {@link FormFieldInputType#TEXT}.
         */
        @NotNull
        public final FormFieldInputType from(@Nullable String value) {
            FormFieldInputType formFieldInputType;
            // values() returns a fresh array, scanned in declaration order, and the first match
            // wins.
            FormFieldInputType[] values = FormFieldInputType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    formFieldInputType = null;
                    break;
                }
                formFieldInputType = values[i];
                // The comparison ignores case, so "EMAIL" matches EMAIL. A null argument is
                // unequal to every non-null value, so the loop runs to the end and leaves the
                // result null.
                if (StringsKt.equals(formFieldInputType.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            FormFieldInputType matched = formFieldInputType;
            // For example, "date" matches nothing, so TEXT is returned.
            return matched == null ? FormFieldInputType.TEXT : matched;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
