/*
 * Moves elements from a JCTools MessagePassingQueue to a consumer in one of three ways: up to a
 * limit, until a poll comes back empty, or continuously until the exit condition stops it. The
 * first two return how many elements they handed over.
 */
package o;

import org.jctools.queues.MessagePassingQueue;

public final class QueueDrainer {
    private QueueDrainer() {
    }

    public static <E> int drain(MessagePassingQueue<? extends E> queue, MessagePassingQueue.Consumer<? super E> c, int limit) {
        for (int i = 0; i < limit; i++) {
            final E poll = queue.relaxedPoll();
            if (poll == null) {
                // With a limit of 5 and 2 queued elements, the loop returns 2 on the third poll.
                return i;
            }
            c.accept(poll);
        }
        return limit;
    }

    public static <E> int drain(MessagePassingQueue<? extends E> queue, MessagePassingQueue.Consumer<? super E> c) {
        int n = 0;
        while (true) {
            final E poll = queue.relaxedPoll();
            if (poll == null) {
                break;
            }
            ++n;
            c.accept(poll);
        }
        return n;
    }

    public static <E> void drain(final MessagePassingQueue<? extends E> queue, final MessagePassingQueue.Consumer<? super E> c, final MessagePassingQueue.WaitStrategy idleStrategy, final MessagePassingQueue.ExitCondition exit) {
        // Tells the wait strategy how many empty polls have happened in a row; any delivered
        // element resets it to 0.
        int idleCounter = 0;
        while (exit.keepRunning()) {
            final E poll = queue.relaxedPoll();
            if (poll == null) {
                idleCounter = idleStrategy.idle(idleCounter);
            }
            else {
                c.accept(poll);
                idleCounter = 0;
            }
        }
    }
}
