package app;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Registers a subscriber together with a function that receives the subscriber's callback.
 */
public interface ObservableSource {

    /**
     * Registers the given subscriber.
     *
     * @param observer the subscriber to register
     * @param wrappedConfig the function invoked with the subscriber's callback
     */
    <R> void subscribe(SelectInstance<? super R> observer, Function1<? super Continuation<? super R>, ? extends Object> wrappedConfig);


}
