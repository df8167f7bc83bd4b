/*
 * Callback reporting errors and warnings as exceptions, plus a shared TargetConfig constant.
 */
package template.core;

import config.TargetConfig;

public interface ErrorListener {
    TargetConfig defaultLogger = new TargetConfig(13);

    void onError(Exception exception);

    void onWarning(Exception exception);
}
