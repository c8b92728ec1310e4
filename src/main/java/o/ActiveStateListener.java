/*
 * Event callback that ignores its event and hands its stored key and AtomicBoolean to
 * isActive.access$6400.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActiveStateListener implements onPlay {
	public final String key;
	public final AtomicBoolean active;

	public ActiveStateListener(String key, AtomicBoolean active) {
		this.key = key;
		this.active = active;
	}

	@Override
	public final void $values(Object event) {
		isActive.access$6400(key, active);
	}
}
