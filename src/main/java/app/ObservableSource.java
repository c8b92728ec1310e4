package app;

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
    <R> void subscribe(Subscriber<? super R> observer, UnaryFunction<? super ResultCallback<? super R>, ? extends Object> wrappedConfig);


}
