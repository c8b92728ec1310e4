/*
 * Marker interface that adds nothing to the BaseCallback contract.
 */
package o;

public interface Dismissible extends BaseCallback {}
