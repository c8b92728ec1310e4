package o;

public final class FilterOperator extends AbstractObservable {
    final ItemFilter predicate;

    public FilterOperator(ItemSource observable, ItemFilter predicate) {
        super(observable);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(ItemObserver observer) {
        this.source.subscribe(new FilteringObserver(observer, this.predicate));
    }

    static final class FilteringObserver extends BaseObserver {
        final ItemFilter filter;

        FilteringObserver(ItemObserver observer, ItemFilter predicate) {
            super(observer);
            this.filter = predicate;
        }

        @Override
        public final void onNext(Object obj) {
            // In fused mode the downstream pulls the items itself through poll().
            if (this.fusionState != 0) {
                // A null item only signals that one has arrived. Filtering then happens in poll().
                this.downstream.onNext(null);
                return;
            }
            boolean passed;
            try {
                passed = this.filter.test(obj);
            } catch (Throwable th) {
                // A throwing predicate ends the stream through fail(), and the item is not
                // forwarded.
                fail(th);
                return;
            }
            if (passed) {
                this.downstream.onNext(obj);
            }
        }

        @Override
        public final int mapIndex(int i) {
            return requestFusion(i);
        }

        @Override
        public final Object poll() {
            Object objPoll;
            // Rejected items are discarded until one passes, or until the queue returns null when
            // it is empty.
            do {
                objPoll = this.queue.poll();
                if (objPoll == null) {
                    break;
                }
            } while (!this.filter.test(objPoll));
            return objPoll;
        }
    }
}
