/*
 * Reactive filter operator. Subscribing wraps the downstream observer in a FilteringObserver and
 * subscribes it to the upstream held in the inherited info field. Each item is tested by the
 * predicate, and only matching items go downstream. A predicate exception ends the stream through
 * fail. Under fusion, the consumer pulls items through poll, which skips rejected ones.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class FilterOperator extends AsyncCallWithInfo {
    final Predicate predicate;

    public FilterOperator(ObservableSource observable, Predicate predicate) {
        super(observable);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.info.subscribe(new FilteringObserver(observer, this.predicate));
    }

    static final class FilteringObserver extends BasicFuseableObserver {
        final Predicate filter;

        FilteringObserver(Observer observer, Predicate predicate) {
            super(observer);
            this.filter = predicate;
        }

        @Override
        public final void onNext(Object obj) {
            // In fused mode the downstream pulls the items itself through poll().
            if (this.sourceMode != 0) {
                // Null acts only as a signal here; the fused consumer then calls poll, which
                // applies the filter itself.
                this.downstream.onNext(null);
                return;
            }
            boolean passed;
            try {
                passed = this.filter.test(obj);
            } catch (Throwable th) {
                fail(th);
                return;
            }
            if (passed) {
                this.downstream.onNext(obj);
            }
        }

        @Override
        public final int requestFusion(int i) {
            // The boundary variant refuses fusion modes that would move the predicate onto another
            // thread.
            return transitiveBoundaryFusion(i);
        }

        @Override
        public final Object poll() throws Exception {
            Object objPoll;
            // Drains the queue until an item passes or the queue runs dry, so a queue holding only
            // rejected items yields null.
            do {
                objPoll = this.qd.poll();
                if (objPoll == null) {
                    break;
                }
            } while (!this.filter.test(objPoll));
            return objPoll;
        }
    }
}
