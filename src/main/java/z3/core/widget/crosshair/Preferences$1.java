/*
 * Gson type token for reading a single CustomCrosshair object.
 */
package z3.core.widget.crosshair;

import com.google.gson.reflect.TypeToken;

import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

class Preferences$1 extends TypeToken<CustomCrosshair> {
    public Preferences$1() {}
}
