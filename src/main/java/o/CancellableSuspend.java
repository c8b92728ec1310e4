/*
 * Lets a blocking section running on the constructing thread be interrupted when a Job is
 * cancelled. start registers this object as the job's cancelling handler, resume ends the section,
 * and cancel (reached through invoke) interrupts the owner. These calls race on _state by
 * compare-and-set, so only one of resume and cancel can move it away from 0.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

final class CancellableSuspend implements Function1 {
    private static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableSuspend.class, "_state");
    private DisposableHandle handle;
    private final Job scheduler;
    // 0: working, 1: finished, 2: interrupting the owner thread, 3: owner thread interrupted
    private volatile int _state;
    private final Thread owner;

    @Override
    public Object invoke(Object obj) {
        cancel();
        return Unit.INSTANCE;
    }

    public CancellableSuspend(Job scheduler) {
        this.scheduler = scheduler;
        this._state = 0;
        this.owner = Thread.currentThread();
    }

    public final void start() {
        // With both flags true, the handler fires on cancellation and runs at once if the job is
        // already cancelling. Cancel may therefore run before the loop, and states 2 and 3 then
        // just return.
        this.handle = this.scheduler.invokeOnCompletion(true, true, this);
        int i;
        do {
            i = _state;
            if (i != 0) {
                if (i != 2 && i != 3) {
                    invalidState(i);
                    throw new KotlinNothingValueException();
                }
                return;
            }
        } while (!STATE_UPDATER.compareAndSet(this, i, 0));
    }

    public final void resume() {
        while (true) {
            int i = _state;
            if (i != 0) {
                if (i == 2) {
                    // The owner thread is being interrupted; spin until that is done.
                    continue;
                }
                // Cancel won, so the owner's pending interrupt is cleared to stop it leaking past
                // the section. Thread.interrupted clears the current thread's flag, so this relies
                // on resume running on the owner thread.
                if (i == 3) {
                    Thread.interrupted();
                    return;
                }
                invalidState(i);
                throw new KotlinNothingValueException();
            }
            if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                // Once the state is 1, cancel can no longer act, so the completion handler is
                // disposed.
                DisposableHandle cancelHandle = this.handle;
                if (cancelHandle != null) {
                    cancelHandle.dispose();
                }
                return;
            }
        }
    }

    public void cancel() {
        int i;
        do {
            i = _state;
            if (i != 0) {
                if (i != 1 && i != 2) {
                    if (i == 3) {
                        return;
                    }
                    invalidState(i);
                    throw new KotlinNothingValueException();
                }
                return;
            }
        } while (!STATE_UPDATER.compareAndSet(this, i, 2));
        // The interrupt comes only after winning 0 to 2. State 3 is written afterwards, so resume,
        // spinning on 2, clears the flag only once the interrupt has been delivered.
        this.owner.interrupt();
        this._state = 3;
    }

    private static Void invalidState(int i) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Illegal state ");
        stringBuilder.append(i);
        throw new IllegalStateException(stringBuilder.toString().toString());
    }
}
