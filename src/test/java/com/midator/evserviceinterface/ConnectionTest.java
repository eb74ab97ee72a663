/*
 * Checks connecting and disconnecting, when onServiceAvailable arrives, whether disconnect stops
 * the service, the version text, and the preview window callbacks. Connecting with only an
 * activity, or with an activity and a view, gives a local connection. Naming the package gives a
 * remote one, and the version string reports which.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.midator.evserviceinterface.client.EVServiceException;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Jobs 1, 2 and 12: connecting, the version and the preview window. */
public class ConnectionTest extends ClientTestBase {

    @Test
    public void connectsAndDisconnects() throws Exception {
        client.connect(activity);
        runMainLooper();
        assertTrue(client.isConnected());
        assertTrue(client.isLocal());
        // With no view, connecting brings only onServiceAvailable and no window callback.
        assertEquals(Collections.singletonList("onServiceAvailable"), calls);
        client.disconnect();
        assertFalse(client.isConnected());
    }

    @Test
    public void announcesTheServiceOnlyAfterItsBinderArrives() throws Exception {
        client.connect(SERVICE_PACKAGE, activity, null);
        assertFalse(client.isConnected());
        // idle runs only the tasks due now: the binder has arrived and the client is connected,
        // but the listener has not yet been told.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        assertTrue(calls.isEmpty());
        // onServiceAvailable is delayed, and 100 ms of simulated time is enough for it to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Collections.singletonList("onServiceAvailable"), calls);
    }

    @Test
    public void disconnectStopsTheServiceOnlyWhenAsked() throws Exception {
        ShadowApplication application = shadowOf(activity.getApplication());
        connect();
        client.disconnect(false);
        // disconnect(false) leaves the service running.
        assertNull(application.getNextStoppedService());
        connect();
        client.disconnect(true);
        Intent stopped = application.getNextStoppedService();
        assertEquals(SERVICE_PACKAGE, stopped.getComponent().getPackageName());
        // A second disconnect while already disconnected stops nothing more.
        client.disconnect(true);
        assertNull(application.getNextStoppedService());
    }

    @Test
    public void versionSaysWhetherTheServiceIsLocal() throws Exception {
        try {
            client.getVersion();
            fail();
        } catch (EVServiceException expected) {
        }
        connect();
        // A connection made through a package name gets the remote suffix; one made with only an
        // activity and a view gets the local suffix.
        assertEquals("1.0-stand-in (remote)", client.getVersion());
        client.disconnect();
        client.connect(activity, frameLayout);
        runMainLooper();
        assertEquals("1.0-stand-in (local)", client.getVersion());
    }

    @Test
    public void showsAndRemovesThePreviewWindow() throws Exception {
        client.connect(SERVICE_PACKAGE, activity, frameLayout);
        runMainLooper();
        // The window is added before the service is announced.
        assertEquals(Arrays.asList("onWindowAdded", "onServiceAvailable"), calls);
        assertTrue(client.isVideoPreviewShowing());
        calls.clear();
        client.unregisterWindow();
        assertEquals(Collections.singletonList("onWindowRemoved"), calls);
        assertFalse(client.isVideoPreviewShowing());
        // Connecting again while connected registers the window again.
        client.connect(SERVICE_PACKAGE, activity, frameLayout);
        runMainLooper();
        // Reconnecting removes the old window first, then adds it again and announces the service
        // again.
        assertEquals(Arrays.asList("onWindowRemoved", "onWindowAdded", "onServiceAvailable"), calls);
    }

    @Test
    public void aViewWithNoWidthFailsTheWindow() throws Exception {
        // This layout is never attached to the activity, so it has no width and the window fails,
        // while the service still becomes available.
        client.connect(SERVICE_PACKAGE, activity, new FrameLayout(activity));
        runMainLooper();
        assertEquals(Arrays.asList("onWindowFailure", "onServiceAvailable"), calls);
        assertFalse(client.isVideoPreviewShowing());
    }
}
