package o;

import java.util.List;

/**
 * Entries are looked up and removed by string key or by FocusedView.
 */
public interface FocusedViewRegistry {

	List<FocusedView> getFocusedViews(List<String> keys);

	FocusedView findFocusedView(String key);

	void addFocusedView(String key, Integer intValue, Long longValue, String stringValue);

	void removeFocusedViews(FocusedView ... views);
}
