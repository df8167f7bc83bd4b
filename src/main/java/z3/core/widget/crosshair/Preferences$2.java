/*
 * Gson TypeToken capturing List<CustomCrosshair>, so the element type survives erasure.
 */
package z3.core.widget.crosshair;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

class Preferences$2 extends TypeToken<List<CustomCrosshair>> {
    public Preferences$2() {}
}
