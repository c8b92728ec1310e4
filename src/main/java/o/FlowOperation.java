/*
 * Single-method callback that receives a FlowState to act on.
 */
package o;

import com.app.dream11.model.FlowState;

public interface FlowOperation {
  void performFlowOperation(FlowState flowState);
}
