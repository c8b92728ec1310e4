package o;

import java.util.List;

/**
 * Entries are looked up and removed by string key or by setFocusedView.
 */
public interface FocusedViewRegistry {

	List<setFocusedView> getFocusedViews(List<String> keys);

	setFocusedView findFocusedView(String key);

	void addFocusedView(String key, Integer intValue, Long longValue, String stringValue);

	void removeFocusedViews(setFocusedView ... views);
}
