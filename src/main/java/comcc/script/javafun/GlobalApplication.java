/*
 * On startup, this Application subclass records itself as a static singleton and as the shared
 * AppContext context, then initializes Adjust tracking.
 */
package comcc.script.javafun;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.analytics.AppContext;

public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.context = this;
        AnalyticsTracker.initAdjust();
    }
}
