/*
 * Holder pairing a listener, fixed at construction, with an int flags value that starts at a
 * constant and can be replaced through the package-private setter.
 */
package o;

public class StatusTransport {
    private int flags;
    private final setOnReceiveContentListener listener;

    StatusTransport(setOnReceiveContentListener setonreceivecontentlistener) {
        this.flags = 268435460;
        this.listener = setonreceivecontentlistener;
    }

    public setOnReceiveContentListener listener() {
        return this.listener;
    }

    public int flags() {
        return this.flags;
    }

    void setFlags(int i) {
        this.flags = i;
    }
}
