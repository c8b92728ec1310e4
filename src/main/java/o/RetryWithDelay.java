/*
 * Turns a stream of errors into a stream of retry signals. Each error maps either to a timer
 * Flowable that fires after a backoff delay, or to an error Flowable once more than maxRetries
 * errors have arrived. The attempt counter belongs to the anonymous function created in each retry
 * call, so separate retry calls count separately. The delay is delayMillis raised to the power 1 +
 * attempt/10, plus 0 to 500 ms of jitter, and is limited to 10000 ms.
 */
package o;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

/**
 * Retry function with exponential backoff and jitter
 */

public final class RetryWithDelay
implements Function {
    private final int maxRetries;
    private final long delayMillis;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    public Flowable<Long> retry(Flowable<Throwable> attempts) {
        Intrinsics.checkNotNullParameter(attempts, "attempts");
        Flowable flowable = attempts.flatMap((Function)new Function(){
            private int attemptCount;

            @Override
            public Object apply(Object object) {
                return this.retryOrFail((Throwable)object);
            }

            public Flowable<Long> retryOrFail(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The counter is incremented before the comparison, so the first error counts as
                // attempt 1.
                ++this.attemptCount;
                // With maxRetries 3, errors 1 to 3 are retried and the fourth is re-emitted; a
                // maxRetries of 0 or less fails on the first error.
                if (this.attemptCount <= RetryWithDelay.getMaxRetries(RetryWithDelay.this)) {
		    /* Retry with jitter and exponential growth of delay, capped at 10 seconds */
                    int attempt = this.attemptCount;
                    RetryWithDelay retryWithDelay = RetryWithDelay.this;
                    // Example with delayMillis 1000: attempt 1 gives 1000^1.1, about 1995 ms plus
                    // jitter; attempt 5 gives 1000^1.5, about 31623 ms, which is cut to 10000.
                    Flowable<Long> delayFlowable = Flowable.timer(RangesKt.coerceAtMost(RetryWithDelay.delayFor(retryWithDelay, RetryWithDelay.getDelayMillis(retryWithDelay), RetryWithDelay.getBackoffBase(attempt)), 10000L), TimeUnit.MILLISECONDS);
                    Intrinsics.checkNotNullExpressionValue(delayFlowable, "{\n                      \u2026  )\n                    }");
                    return delayFlowable;
                }
		/* Did not successfully call the function within the max number of tries */
		Flowable<Long> missFlowable = Flowable.error(throwable);
		Intrinsics.checkNotNullExpressionValue(missFlowable, "error(throwable)");
                return missFlowable;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flowable, "override fun apply(attem\u2026   }\n            })\n    }");
        return flowable;
    }
    public static final double getBackoffBase(int attempt) {
        double base = parseBackoffBase(attempt);

        return base;
    }

    public static final int getMaxRetries(RetryWithDelay retryWithDelay) {
        return retryWithDelay.maxRetries;
    }

    public static final long getDelayMillis(RetryWithDelay retryWithDelay) {
        return retryWithDelay.delayMillis;
    }

    public static final long delayFor(RetryWithDelay retryWithDelay, double delayMillis, double backoffBase) {
        return RetryWithDelay.computeDelay(delayMillis, backoffBase);
    }

    private static long computeDelay(double delayMillis, double backoffBase) {
        // Capping at Long.MAX_VALUE / 2 before the cast means that adding at most 500 ms of jitter
        // cannot overflow a long.
        return (long)Math.min(Math.pow(delayMillis, backoffBase), Long.MAX_VALUE / 2) + RetryWithDelay.randomJitter();
    }

    /* Builds the base 1 + attempt / 10 used as the exponent of the delay */
    private static double parseBackoffBase(int attempt) {
        double base;
        try {
            base = 1.0 + attempt / 10.0;
        } catch (Exception e) {
            e.printStackTrace();
	    /* Set to a default value if parsing is failed */
	    base = 1.2;
        }
        return base;
    }

    private static long randomJitter() {
        // IntRange includes both ends, so the jitter is anywhere from 0 to 500 ms inclusive.
        return RangesKt.random(new IntRange(0, 500), (Random)Random.Default);
    }

    @Override
    public Object apply(Object object) {
        // The raw input is cast to Flowable, so input of any other type fails with
        // ClassCastException.
        return this.retry((Flowable)object);
    }
}
