/*
 * Receives the custom crosshair that BackgroundTask looks up by name.
 */
package app.data;

import z3.room.model.CustomCrosshair;

public interface CrosshairCallback {
	void onCrosshairLoaded(CustomCrosshair crosshair);
}
