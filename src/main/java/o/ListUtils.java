/*
 * List lookups that return null instead of throwing: the element after a predicate's first match,
 * and the element at an optional index that may be out of range.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ListUtils {
	// Returns the element after the first match, or null if none matches or the match is last.
	public static final <T> T findNextMatch(
        List<? extends T> list, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		Intrinsics.checkNotNullParameter(predicate, "predicate");
		Iterator<? extends T> iterator = list.iterator();
		int index = 0;

		int matchIndex;
		while(true) {
			if(!iterator.hasNext()) {
				// -1 marks that no element satisfied the predicate.
				matchIndex = -1;
				break;
			}

			if(predicate.invoke(iterator.next()).booleanValue()) {
				matchIndex = index;
				break;
			}

			++index;
		}

		Object result;
		// Example: list [a, b, c] where only b matches gives matchIndex 1 and lastIndex 2, so c is
		// returned. If c matched instead, the match is last and the result is null.
		if(matchIndex != -1 && matchIndex != kotlin.collections.CollectionsKt.getLastIndex(list)) {
			result = list.get(matchIndex + 1);
		} else {
			result = null;
		}

		return (T) result;
	}

    public static final <T> T getOrNull(List<? extends T> list, Integer num) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (num == null) {
            return null;
        }
        // On an empty list getLastIndex is -1, so the range 0..-1 is empty and any index gives
        // null.
        if (new kotlin.ranges.IntRange(0, kotlin.collections.CollectionsKt.getLastIndex(list)).contains(num.intValue())) {
            return list.get(num.intValue());
        }
        return null;
    }
}
