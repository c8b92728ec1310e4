/*
 * Holds result listeners in an array that starts with two entries, doubles when full and is kept
 * compact by shifting entries left on removal. A count of ProgressiveResultListener instances is
 * updated on every add and remove alongside the size.
 */
package o;

import java.util.Arrays;

/**
 * Growable array of listeners that also counts the progressive ones.
 */
public final class ListenerList {

    /**
     * Only the first size slots hold listeners; the remaining slots are null.
     */
    private ResultListener<? extends PendingResult<?>>[] listeners;
    private int size;
    private int progressiveSize;

    public ListenerList(ResultListener<? extends PendingResult<?>> listener1,
            ResultListener<? extends PendingResult<?>> listener2) {
        //noinspection unchecked
        this.listeners = new ResultListener[2];
        this.listeners[0] = listener1;
        this.listeners[1] = listener2;
        this.size = 2;
        if (listener1 instanceof ProgressiveResultListener) {
            progressiveSize++;
        }
        if (listener2 instanceof ProgressiveResultListener) {
            progressiveSize++;
        }
    }

    public void add(ResultListener<? extends PendingResult<?>> listener) {
        ResultListener<? extends PendingResult<?>>[] arr = listeners;
        // Starting from two slots the capacity only doubles (2, 4, 8), so the shift never yields
        // zero. No duplicate check is made, so adding a listener twice stores it twice.
        int idx = size;
        // Grow the array if needed.
        if (idx == arr.length) {
            arr = Arrays.copyOf(arr, idx << 1);
            listeners = arr;
        }
        arr[idx] = listener;
        size = idx + 1;
        if (listener instanceof ProgressiveResultListener) {
            ++progressiveSize;
        }
    }

    public void remove(ResultListener<? extends PendingResult<?>> listener) {
        ResultListener<? extends PendingResult<?>>[] arr = listeners;
        int size = this.size;
        // Matches by identity and removes only the first occurrence; an absent listener leaves
        // everything unchanged.
        for (int i = 0; i < size; i++) {
            if (arr[i] == listener) {
                int numMoved = size - i - 1;
                if (numMoved > 0) {
                    // Example: removing a from [a, b, c] shifts to [b, c, c], then the last slot
                    // is cleared to give [b, c, null] with size 2.
                    System.arraycopy(arr, i + 1, arr, i, numMoved);
                }
                arr[--size] = null;
                this.size = size;
                if (listener instanceof ProgressiveResultListener) {
                    --progressiveSize;
                }
                return;
            }
        }
    }

    /**
     * Returns the backing array itself, trailing null slots included; only the first size()
     * entries are listeners.
     */
    public ResultListener<? extends PendingResult<?>>[] listeners() {
        return listeners;
    }

    public int size() {
        return size;
    }
}
