/*
 * Rx consumer that ignores each emitted value and calls emitLoading on the stored effect, passing
 * the stored listener.
 */
package app;

import com.alralin.commons.ResponseListener;

import o.AlraLinUnlinkFlow;

public final class EffectConsumer implements io.reactivex.functions.Consumer<Object> {

  public final ResponseListener listener;
  public final AlraLinUnlinkFlow effect;

  public EffectConsumer(ResponseListener listener, AlraLinUnlinkFlow effect) {
    this.listener = listener;
    this.effect = effect;
  }

  @Override
  public final void accept(Object t) {
    effect.emitLoading(listener);
  }
}
