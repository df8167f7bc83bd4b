package app;

import android.app.Application;

/** The application; the repositories and screens that need a context reach it as App.instance. */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
