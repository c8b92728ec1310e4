/*
 * Callback-based source of search suggestions: given a type and term, it reports a list of
 * SearchSuggestion or a Throwable through a two-argument callback.
 */
package o;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface SuggestionSource {
    void suggestions(GPHSearchSuggestionType type, String term, Function2<? super List<SearchSuggestion>, ? super Throwable, kotlin.Unit> callback);

    public static final class DefaultImpls {
        public static void suggestions$default(SuggestionSource source, GPHSearchSuggestionType type, String term, Function2 callback, Object superCallMarker) {
            // A non-null marker throws UnsupportedOperationException; otherwise the call goes
            // unchanged to the source.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: suggestions");
            } else {
                source.suggestions(type, term, callback);
            }
        }
    }
}
