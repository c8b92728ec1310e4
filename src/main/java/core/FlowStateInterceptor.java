package core;

import android.app.Activity;

import com.app.dream11.model.FlowState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Lets a feature take over a flow state before the screen opens it (the first that takes it wins). */
public final class FlowStateInterceptor {
    public static final FlowStateInterceptor instance = new FlowStateInterceptor();

    public interface Interception {
        boolean intercept(FlowState flowState, Activity activity);
    }

    private final List<Interception> interceptions = new CopyOnWriteArrayList<>();

    private FlowStateInterceptor() {
    }

    public void add(Interception interception) {
        interceptions.add(interception);
    }

    public void remove(Interception interception) {
        interceptions.remove(interception);
    }

    public boolean intercept(FlowState flowState, Activity activity) {
        for (Interception interception : interceptions) {
            if (interception.intercept(flowState, activity)) {
                return true;
            }
        }
        return false;
    }
}
