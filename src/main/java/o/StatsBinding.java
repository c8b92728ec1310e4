/*
 * Abstract data binding for a layout with four text labels. It holds the labels as final view
 * fields and two bindable pairs of strings that subclasses bind to those labels.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

import kotlin.Pair;

public abstract class StatsBinding extends ViewDataBinding {

    public final CustomTextView label1;

    public final CustomTextView label2;

    public final CustomTextView label3;

    public final CustomTextView label4;

    @Bindable
    protected Pair<String, String> firstStat;

    @Bindable
    protected Pair<String, String> secondStat;

    /**
     * The four label references passed here are stored once and cannot be reassigned, because the
     * fields are final.
     */
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CustomTextView label1, CustomTextView label2, CustomTextView label3, CustomTextView label4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }
}
