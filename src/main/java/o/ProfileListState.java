/*
 * Holds observable state for a list of recommended profiles so data-bound views can track
 * visibility, loading, emptiness, a title and the list contents. Refresh, retry and scroll events
 * go back through the listeners given to the constructor. The constructor flag picks one of two
 * item bindings for the empty message, fixed for the object's lifetime. The list is updated in
 * place, so observers keep a single list reference.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.app.dream11.ui.DreamRecyclerView;

import common.ProfileRecommendationItemVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;

public final class ProfileListState {
    private RecommendedProfilePageVM.EventTracker permission;
    private final ActionListener handler;
    private final ItemBinding<ProfileRecommendationItemVM> emptyMessage;
    private final DreamRecyclerView.ScrollListener scrollListener;
    private final ObservableBoolean isEmpty;
    private ObservableField<Boolean> isLoading;
    private ObservableList<ProfileRecommendationItemVM> profiles;
    private final ObservableField<String> title;
    private ObservableField<Boolean> visible;

    public interface ActionListener {
        void onRefresh();

        void onRetry();
    }

    /**
     * Both listeners must be non-null or the Kotlin intrinsic check throws; z only affects which
     * item bindings are chosen, and both options use variable id 53.
     */
    public ProfileListState(ActionListener actionListener, DreamRecyclerView.ScrollListener scrollListener, boolean z) {
        Intrinsics.checkNotNullParameter(actionListener, "mHandler");
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
        this.handler = actionListener;
        this.scrollListener = scrollListener;
        this.visible = new ObservableField(Boolean.FALSE);
        this.isLoading = new ObservableField(Boolean.FALSE);
        this.profiles = new ObservableArrayList();
        // The selected binding is only null-checked, not kept.
        Intrinsics.checkNotNullExpressionValue(z ? ItemBinding.of(53, 2131558488) : ItemBinding.of(53, 2131558487), "if (shouldShowReasonsOnR\u2026ecommended_profile)\n    }");
        // Only this binding is stored, so z has no lasting effect apart from this choice.
        ItemBinding<ProfileRecommendationItemVM> emptyMessage = z ? ItemBinding.of(53, 2131558459) : ItemBinding.of(53, 2131558460);
        Intrinsics.checkNotNullExpressionValue(emptyMessage, "if (shouldShowReasonsOnR\u2026ple_without_reason)\n    }");
        this.emptyMessage = emptyMessage;
        // No method here changes this flag after construction; callers update it through the
        // object that getIsEmpty returns.
        this.isEmpty = new ObservableBoolean(false);
        // The title holds null until a value is set through getTitle().
        this.title = new ObservableField();
    }

    public final ActionListener getHandler() {
        return this.handler;
    }

    public final DreamRecyclerView.ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public final ObservableField<Boolean> getVisible() {
        return this.visible;
    }

    public final ObservableField<Boolean> getLoading() {
        return this.isLoading;
    }

    public final ObservableList<ProfileRecommendationItemVM> getProfiles() {
        return this.profiles;
    }

    public final ItemBinding<ProfileRecommendationItemVM> getEmptyMessage() {
        return this.emptyMessage;
    }

    public final ObservableBoolean getIsEmpty() {
        return this.isEmpty;
    }

    /**
     * Clears and refills the existing ObservableArrayList rather than replacing it, so callbacks
     * registered on it get change events; an empty argument leaves the list empty.
     */
    public final void setProfiles(ArrayList<ProfileRecommendationItemVM> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "profileList");
        this.profiles.clear();
        this.profiles.addAll(arrayList);
    }

    /**
     * ObservableField.set notifies bound views only when the new value differs from the current
     * one.
     */
    public final void setVisible(boolean z) {
        this.visible.set(Boolean.valueOf(z));
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final RecommendedProfilePageVM.EventTracker getPermission() {
        return this.permission;
    }

    /**
     * The tracker starts as null and may be set to null again; getPermission returns whatever was
     * stored last.
     */
    public final void setPermission(RecommendedProfilePageVM.EventTracker requiresPermission) {
        this.permission = requiresPermission;
    }
}
