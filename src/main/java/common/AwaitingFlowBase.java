package common;

/**
 * A flow whose subscribers attach through a callback that receives Signal values.
 */
public abstract class AwaitingFlowBase<T> extends FlowBase<T> {
    public abstract void attach(ResumeCallback<? super Signal> callback);
}
