package o;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.model.NewEvents;

import java.util.List;

import common.ProfileRecommendationItemVM;

/**
 * The recommended-profiles row's state (written from its callers: o/RecommendedProfilePresenter
 * and o/ChatListPresenter; chatlist/ChatListSuggestedPeopleComponent binds it as its "data"):
 * the profiles shown, the title and whether it shows, the empty-page flag, the find-contacts
 * band, loading, and where the row's events are tracked.
 */
public final class RecommendedProfilePageVM {
    /** Takes the row's analytics events (the chat list presenter sends them to the social feature). */
    public interface EventTracker {
        void track(NewEvents event);
    }

    private final RecommendedProfilePresenter presenter;
    private final ObservableArrayList<ProfileRecommendationItemVM> items = new ObservableArrayList<>();
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableBoolean showTitle = new ObservableBoolean(false);
    private final ObservableBoolean isEmpty = new ObservableBoolean(false);
    private final ObservableBoolean showFindContacts = new ObservableBoolean(false);
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private EventTracker eventTracker;

    public RecommendedProfilePageVM(RecommendedProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public ObservableArrayList<ProfileRecommendationItemVM> getItems() { return items; }
    public ObservableField<String> getTitle() { return title; }
    public ObservableBoolean getShowTitle() { return showTitle; }
    public ObservableBoolean getIsEmpty() { return isEmpty; }
    public ObservableBoolean getShowFindContacts() { return showFindContacts; }
    public ObservableBoolean getLoading() { return loading; }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /** Shows a new page of profiles and reports how many were shown, and from where. */
    public void setItems(List<ProfileRecommendationItemVM> profiles, String source) {
        items.clear();
        items.addAll(profiles);
        showTitle.set(!profiles.isEmpty());
        if (eventTracker != null && !profiles.isEmpty()) {
            eventTracker.track(new NewEvents("RecommendedProfilesViewed")
                    .addProperty("source", source)
                    .addProperty("noOfProfiles", profiles.size()));
        }
    }

    /** "View all": the full recommendations screen. */
    public void onViewAllClicked() {
        presenter.onRefresh();
    }

    /** The find-contacts band: start a DM with a synced contact. */
    public void onFindContactsClicked() {
        presenter.onStartDm();
    }
}
