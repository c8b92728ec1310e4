package o;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/**
 * An observer that leaves during a notification does not keep the others from getting it.
 */
public class SubjectTest {

    @Test
    public void everyObserverGetsTheValueWhenOneUnsubscribesOnIt() {
        Subject<String> subject = new Subject<>();
        TestObserver<String> leaving = new TestObserver<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                subject.unsubscribe(this);
            }
        };
        TestObserver<String> staying = new TestObserver<>();
        subject.subscribe(leaving);
        subject.subscribe(staying);
        subject.notifyNext("logged in");
        assertEquals(1, leaving.valueCount());
        assertEquals(1, staying.valueCount());
    }
}
