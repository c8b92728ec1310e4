package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Written for o/PanelMenuBindingBase (the abstract panel-menu binding, from
 * o/PanelMenuBinding.2), whose bindable variable `model` has this type, and its implementation
 * o/PanelMenuBinding, which observes the model itself (so it is a BaseObservable) and reads the
 * members below: the title and the content/subtitle visibility as observable fields, the menu
 * items (an observable list) with the item binding that lays them out, the subtitle's click action
 * and a scroll callback (dx, dy). No file creates the model, so nothing more is told:
 * the observable fields start empty, and the item binding, subtitle action and scroll callback are
 * what its creator gives.
 */
public class PanelMenuViewModel extends BaseObservable {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<Boolean> contentVisible = new ObservableField<>();
    private final ObservableField<Boolean> subtitleVisible = new ObservableField<>();
    private final ObservableArrayList<Object> items = new ObservableArrayList<>();
    private final ItemBinding<Object> itemBinding;
    private final SubtitleAction subtitleAction;
    private final Function2<Integer, Integer, Unit> onScrolled;

    public PanelMenuViewModel(ItemBinding<Object> itemBinding, SubtitleAction subtitleAction,
            Function2<Integer, Integer, Unit> onScrolled) {
        this.itemBinding = itemBinding;
        this.subtitleAction = subtitleAction;
        this.onScrolled = onScrolled;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Boolean> getContentVisible() {
        return contentVisible;
    }

    public ObservableField<Boolean> getSubtitleVisible() {
        return subtitleVisible;
    }

    public ObservableArrayList<Object> getItems() {
        return items;
    }

    public ItemBinding<Object> getItemBinding() {
        return itemBinding;
    }

    public SubtitleAction getSubtitleAction() {
        return subtitleAction;
    }

    public Function2<Integer, Integer, Unit> getOnScrolled() {
        return onScrolled;
    }

    /** What a click on the panel's subtitle does (the binding calls invoke()). */
    public interface SubtitleAction {
        void invoke();
    }
}
