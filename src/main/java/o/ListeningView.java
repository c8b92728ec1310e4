/*
 * Combines BaseListener and ViewCallback into one type without adding members.
 */
package o;

public interface ListeningView extends BaseListener, ViewCallback {
}
