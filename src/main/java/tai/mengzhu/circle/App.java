package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

/**
 * The application; it gives the rest of the app its context and the database folder.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The folder of the app's databases.
     */
    public String getDatabaseDir() {
        return getDatabasePath("dictionary.db").getParent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
