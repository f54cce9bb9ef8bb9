/*
 * Robolectric tests that swap Adjust's static methods for a Mockito static mock and check what
 * AnalyticsTracker hands to it, reading the SDK objects' private fields by reflection to confirm
 * tokens, callback ids, revenue, currency and startup configuration.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    /**
     * A fresh static mock is created for each test instance; Adjust calls that are not stubbed are
     * only recorded.
     */
    private final MockedStatic<Adjust> adjust = mockStatic(Adjust.class);

    @After
    public void close() {
        // This must run after every test, because Mockito refuses a second static mock of Adjust
        // on the same thread while this one is still open.
        adjust.close();
    }

    private AdjustEvent trackedEvent() {
        ArgumentCaptor<AdjustEvent> event = ArgumentCaptor.forClass(AdjustEvent.class);
        // Default verification demands exactly one trackEvent call; the captor then yields the
        // event passed to it.
        adjust.verify(() -> Adjust.trackEvent(event.capture()));
        return event.getValue();
    }

    @Test
    public void appStartsFromManifestAndForwardsSessions() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        // Driving an activity through resume and then pause checks that the app forwards both
        // lifecycle steps to Adjust.
        Robolectric.buildActivity(Activity.class).setup().pause();
        adjust.verify(Adjust::onResume);
        adjust.verify(Adjust::onPause);
    }

    @Test
    public void initAdjustStartsProductionWithTokenAndWarnLevel() {
        // These assertions run inside initAdjust's call to onCreate; the verify below ensures that
        // call happened, since otherwise they would never execute.
        adjust.when(() -> Adjust.onCreate(any())).thenAnswer(call -> {
            AdjustConfig config = call.getArgument(0);
            assertEquals("YOUR_ADJUST_APP_TOKEN", getField(config, "appToken"));
            assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, getField(config, "environment"));
            assertSame(LogLevel.WARN, getField(getField(config, "logger"), "logLevel"));
            return null;
        });
        AnalyticsTracker.initAdjust();
        adjust.verify(() -> Adjust.onCreate(any()));
    }

    @Test
    public void trackEventSendsToken() {
        AnalyticsTracker.trackEvent("abc123");
        assertEquals("abc123", getField(trackedEvent(), "eventToken"));
    }

    @Test
    public void trackCustomEventSendsCallbackId() {
        AnalyticsTracker.trackCustomEvent("abc123", "code7");
        AdjustEvent event = trackedEvent();
        assertEquals("abc123", getField(event, "eventToken"));
        assertEquals("code7", getField(event, "callbackId"));
    }

    @Test
    public void trackAdRevenueSendsCountAsRevenue() {
        AnalyticsTracker.trackAdRevenue("ad1", 3, "USD");
        AdjustEvent event = trackedEvent();
        // An int count of 3 reaches the event as revenue 3.0, compared with zero tolerance.
        assertEquals(3.0, getField(event, "revenue"), 0);
        assertEquals("USD", getField(event, "currency"));
    }

    @Test
    public void infoUrlEndsWithPkgCode() {
        assertTrue(AnalyticsTracker.getInfoUrl().endsWith("pkg=" + AnalyticsTracker.getPkgCode()));
    }
}
