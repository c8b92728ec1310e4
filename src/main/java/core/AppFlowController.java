package core;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import common.AppController;
import common.ReactActivityCallbacks;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The flow-state bus: flow states posted from anywhere (JS, deep links, notifications) reach the
 * resumed screen, and a closing root screen learns which screen comes next.
 */
public class AppFlowController {
    private static final PublishSubject<FlowState> flowStates = PublishSubject.create();
    private FlowState nextFlowState;

    /** Asks the resumed screen to open flowState. */
    public static void post(FlowState flowState) {
        flowStates.onNext(flowState);
    }

    public Observable<FlowState> observeFlowStates() {
        return flowStates;
    }

    /** After the last screen of a task: the RN home when bottom tabs are on, else home. */
    public void resolveNextFlowState() {
        nextFlowState = new FlowState(new AppController().isRnBottomTabsEnabled() ? FlowStates.RN_HOME : FlowStates.HOME);
    }

    public Observable<FlowState> observeNextFlowState() {
        if (nextFlowState == null) {
            resolveNextFlowState();
        }
        return Observable.just(nextFlowState);
    }

    /** Opens the app named by the "packageName" extra, if it is installed. */
    public void openApp(FlowState flowState) {
        Activity activity = ReactActivityCallbacks.getCurrentActivity();
        String packageName = flowState.getString("packageName");
        if (activity == null || packageName == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
