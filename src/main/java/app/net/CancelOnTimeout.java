/*
 * Cancels its network call when the timeout notifier reports that the time ran out.
 */
package app.net;

import app.timeout.TimeoutNotifier;

public final class CancelOnTimeout extends TimeoutNotifier {
	public final NetworkCall call;

	public CancelOnTimeout(NetworkCall call) {
		this.call = call;
	}

	@Override
	public final void timedOut() {
		this.call.cancel();
	}
}
