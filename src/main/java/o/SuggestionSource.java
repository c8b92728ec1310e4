package o;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

import java.util.List;

public interface SuggestionSource {
    void suggestions(GPHSearchSuggestionType type, String term, ViewDragHelper<? super List<SearchSuggestion>, ? super Throwable, getDigitStrings> callback);

    public static final class DefaultImpls {
        /**
         * A non-null marker signals a super call with default arguments, which is rejected.
         * Otherwise the call is forwarded unchanged.
         */
        public static void suggestions$default(SuggestionSource source, GPHSearchSuggestionType type, String term, ViewDragHelper callback, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: suggestions");
            } else {
                source.suggestions(type, term, callback);
            }
        }
    }
}
