package core;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Refresh requests (e.g. "sport_change_refresh") that screens listen to. */
public final class RefreshBus {
    private static final RefreshBus instance = new RefreshBus();
    private final PublishSubject<String> events = PublishSubject.create();

    public static RefreshBus getInstance() {
        return instance;
    }

    public void post(String event) {
        events.onNext(event);
    }

    public Observable<String> observe() {
        return events;
    }
}
