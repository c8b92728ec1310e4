/*
 * Holds Runnable and Executor pairs until drain runs, then submits each pair once, in the order
 * added; pairs added after drain are submitted at once. The list and the executed flag are guarded
 * by this object's monitor, while executors are called outside it. A RuntimeException thrown by an
 * executor is logged and does not stop the remaining pairs.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContentResolverCompat
{
    private static final Logger LOGGER;
    private Node head;
    private boolean executed;
    
    public void add(final Runnable runnable, final Executor executor) {
        Preconditions.checkNotNull(runnable, "Runnable was null.");
        Preconditions.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            if (!this.executed) {
                // Pushes onto the head, so the list stays newest-first until drain reverses it.
                this.head = new Node(runnable, executor, this.head);
                return;
            }
        }
        // Already drained, so the pair is submitted at once, outside the lock.
        executeSafely(runnable, executor);
    }
    
    public void drain() {
        Node head = null;
        synchronized (this) {
            if (this.executed) {
                return;
            }
            // Setting executed under the lock makes a second drain return early and sends later
            // add calls straight to execution.
            this.executed = true;
            head = this.head;
            this.head = null;
        }
        // Reverse the list so listeners run in the order they were added.
        Node head2 = null;
        Node next;
        for (Node node = head; node != null; node = next) {
            next = node.next;
            node.next = head2;
            head2 = node;
        }
        while (head2 != null) {
            executeSafely(head2.runnable, head2.executor);
            head2 = head2.next;
        }
    }
    
    private static void executeSafely(final Runnable runnable, final Executor executor) {
        try {
            executor.execute(runnable);
        }
        catch (RuntimeException ex) {
            final Logger logger = ContentResolverCompat.LOGGER;
            final Level severe = Level.SEVERE;
            final String value = String.valueOf(runnable);
            final String value2 = String.valueOf(executor);
            // The capacity of 57 covers the two fixed text pieces, 42 and 15 characters, plus both
            // values, so the builder does not need to grow.
            logger.log(severe, new StringBuilder(57 + value.length() + value2.length()).append("RuntimeException while executing runnable ").append(value).append(" with executor ").append(value2).toString(), ex);
        }
    }
    
    static {
        LOGGER = Logger.getLogger(ContentResolverCompat.class.getName());
    }
    
    static final class Node
    {
        final Runnable runnable;
        final Executor executor;
        Node next;
        
        Node(final Runnable runnable, final Executor executor, final Node next) {
            this.runnable = runnable;
            this.executor = executor;
            this.next = next;
        }
    }
}
