/*
 * Reports app events and ad revenue to the Adjust SDK, and forwards activity pause and resume to
 * it so that sessions are tracked. initAdjust must run before any tracking call. It builds a
 * production config from the static app token, starts the SDK, and then registers the lifecycle
 * callbacks on the global application. Each track method builds an AdjustEvent from the given
 * token and sends it. The package code is exposed directly and is also used as a query value in
 * the info URL.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

public abstract class AnalyticsTracker {
    private static String pkgCode = "FOAY";
    private static String appToken = "YOUR_ADJUST_APP_TOKEN";

    /**
     * Only pause and resume are forwarded to the SDK; the other callbacks do nothing.
     */
    private static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ", "onActivityPaused");
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ", "onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }


        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }


    /**
     * eventName is used as the Adjust event token, and customCode becomes the callback id attached
     * to that event.
     */
    public static void trackCustomEvent(String eventName, String customCode) {
        Log.i("CustomEvent ", "key:" + eventName);
        AdjustEvent event = new AdjustEvent(eventName);
        event.setCallbackId(customCode);
        Adjust.trackEvent(event);
    }


    /**
     * counting is passed as the revenue amount in the given currency, widened from int, so 3 is
     * sent as 3.0.
     */
    public static void trackAdRevenue(String adTag, int counting, String currency) {  //广告变现上报
        Log.i("Ad_Revenue ", "key:" + adTag + ", num: " + counting + ", cy: " + currency);
        AdjustEvent event = new AdjustEvent(adTag);
        event.setRevenue(counting, currency);
        Adjust.trackEvent(event);
    }

    public static String getInfoUrl() {
        return "https://api.example/info/get?pkg=" + pkgCode;
    }

    public static void initAdjust() {
        Log.i("AdjustMrg ", "Adjust_AppToken：" + appToken);
        AdjustConfig config = new AdjustConfig(AppContext.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Set before onCreate, which locks the log level.
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        // Registered after onCreate, so the forwarded resume and pause calls reach an SDK that has
        // already started.
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Same as trackCustomEvent but sends no callback id.
     */
    public static void trackEvent(String eventName) {
        Adjust.trackEvent(new AdjustEvent(eventName));
    }

    public static String getPkgCode() {
        return pkgCode;
    }
}
