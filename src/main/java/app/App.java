package app;

import android.app.Application;

import registry.AppRegistry;

/** The application; the repositories and screens that need a context reach it as App.instance. */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase's components start with the app, as its init provider would start them.
        AppRegistry.initializeApp(this);
    }
}
