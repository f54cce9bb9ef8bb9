/*
 * Holds a process-wide Context that GlobalApplication assigns during startup.
 */
package app.analytics;

import android.content.Context;

public abstract class AppContext {
    public static Context context;
}
