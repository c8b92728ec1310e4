/*
 * Applies boolean and ripple settings to a view of type T; each setter takes the target view
 * first, then the value.
 */
package o;

import android.view.View;

public interface WidgetSetter<T extends View>
{
	void setBorderless(T view_tgt, boolean p_flag);
	void setEnabled(T view_tgt, boolean p_flag);
	void setExclusive(T view_tgt, boolean p_flag);
	void setForeground(T view_tgt, boolean p_flag);
	void setRippleColor(T view_tgt, Integer p_flag);
	void setRippleRadius(T view_tgt, int p_flag);
	void setTouchSoundDisabled(T view_tgt, boolean p_flag);
}
