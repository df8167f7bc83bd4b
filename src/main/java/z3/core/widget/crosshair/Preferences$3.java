/*
 * Gson TypeToken capturing List<AppInfo>, keeping the element type erasure would drop.
 */
package z3.core.widget.crosshair;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import z3.core.widget.crosshair.fragment.main.model.AppInfo;

class Preferences$3 extends TypeToken<List<AppInfo>> {
    public Preferences$3() {}
}
