package core;

import com.app.dream11.model.FlowState;

/** A screen that opens the screen a flow state names. */
public interface FlowOperationHandler {
    void performFlowOperation(FlowState flowState);
}
