// Stands in for Firebase Crashlytics' SettingsJsonTransform.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import time.TimeProvider;

public interface SettingsTransform {
    Settings parse(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
