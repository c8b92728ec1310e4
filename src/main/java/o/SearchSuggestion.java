/*
 * Value pairing a GPHSearchSuggestionType with a search term, with equals, hashCode and toString
 * built over both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

public final class SearchSuggestion {

    private GPHSearchSuggestionType type;
    private String term;

    public SearchSuggestion(GPHSearchSuggestionType type, String term) {
        // These checks throw on a null type or term. The fields are set only here, so the null
        // branches in hashCode are never taken.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(term, "term");
        this.type = type;
        this.term = term;
    }

    public final String getTerm() {
        return term;
    }

    public final GPHSearchSuggestionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal at once; otherwise both type and term must match on another
        // SearchSuggestion.
        if (this != other) {
            if (other instanceof SearchSuggestion) {
                SearchSuggestion suggestion = (SearchSuggestion) other;
                if (Intrinsics.areEqual(this.type, suggestion.type)
                        && Intrinsics.areEqual((Object) this.term, (Object) suggestion.term)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        GPHSearchSuggestionType currentType = this.type;
        int termHash = 0;
        int typeHash = currentType != null ? currentType.hashCode() : 0;
        String currentTerm = this.term;
        if (currentTerm != null) {
            termHash = currentTerm.hashCode();
        }

        // Computed as typeHash * 31 + termHash, so equal type and term give equal hashes,
        // consistent with equals.
        return typeHash * 31 + termHash;
    }

    @Override
    public String toString() {
        return "GPHSuggestion(type=" + this.type + ", term=" + this.term + ")";
    }
}
