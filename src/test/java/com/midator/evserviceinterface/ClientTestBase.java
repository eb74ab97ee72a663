/*
 * Shared Robolectric fixture for the client tests. Before each test it builds an Activity showing
 * a FrameLayout, creates the remote service, registers its binder for service binding, and makes a
 * new client whose listener appends every callback it receives to calls. Tests read calls in order
 * or through last. They run the main looper so that posted binding and callback work can happen.
 */
package com.midator.evserviceinterface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.FrameLayout;

import com.midator.evserviceinterface.client.EVEnrollCompletion;
import com.midator.evserviceinterface.client.EVRegisterCompletion;
import com.midator.evserviceinterface.client.EVServiceClient;
import com.midator.evserviceinterface.client.EVServiceListener;
import com.midator.evserviceinterface.client.EVVerifyCompletion;
import com.midator.evserviceinterface.client.event.EVEyeRegionsChangedEvent;
import com.midator.evserviceinterface.client.event.EVEyeRegionsChangedListener;
import com.midator.evserviceinterface.client.event.EVEyeStatusChangedEvent;
import com.midator.evserviceinterface.client.event.EVEyeStatusChangedListener;
import com.midator.remote.MidaTorRemoteService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * An Activity with a laid-out FrameLayout, the stand-in service bound as the app in
 * com.midator.remote (as the example does), and a client whose listener records each callback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClientTestBase {
    protected static final String SERVICE_PACKAGE = "com.midator.remote";

    protected Activity activity;
    protected FrameLayout frameLayout;
    protected MidaTorRemoteService service;
    /**
     * Ordered record of listener callbacks; connect clears it so tests see only what follows.
     */
    protected final List<Object> calls = new ArrayList<>();
    protected final Listener listener = new Listener();
    protected EVServiceClient client;

    @Before
    public void setUpClient() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        frameLayout = new FrameLayout(activity);
        // Setting the layout as content attaches it to the activity so it gets a size;
        // ConnectionTest shows a layout with no width failing the window.
        activity.setContentView(frameLayout);
        service = Robolectric.setupService(MidaTorRemoteService.class);
        // Robolectric hands this binder to every bindService, whichever package it names.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(SERVICE_PACKAGE, MidaTorRemoteService.class.getName()), service.onBind(null));
        // Drains any main-looper tasks queued during setup, so each test starts with an idle
        // queue.
        runMainLooper();
        // Each test gets a new client, so no connection or pending request carries over.
        client = new EVServiceClient(listener);
    }

    /** Connects with the laid-out view and forgets the callbacks that connecting gave. */
    protected void connect() throws Exception {
        client.connect(SERVICE_PACKAGE, activity, frameLayout);
        runMainLooper();
        calls.clear();
    }

    protected static void runMainLooper() {
        // Advances the paused main looper by 200 ms of simulated time, running every task due in
        // that window. This includes the delayed onServiceAvailable, which ConnectionTest shows
        // arriving within 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    protected void storeUsers(String set, String... userIds) {
        // Writes the ids as a string set under the given key in the service's preferences file.
        // Duplicates collapse, and commit writes synchronously, so the service sees the ids at
        // once.
        service.getSharedPreferences("MidaTorRemoteService", 0).edit()
                .putStringSet(set, new HashSet<>(Arrays.asList(userIds))).commit();
    }

    protected <T> T last(Class<T> type) {
        // Scans from the end so the most recent matching call wins; returns null when none
        // matches.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (type.isInstance(calls.get(i))) {
                return type.cast(calls.get(i));
            }
        }
        return null;
    }

    protected class Listener implements EVServiceListener, EVEyeRegionsChangedListener, EVEyeStatusChangedListener {
        public void onServiceAvailable() { calls.add("onServiceAvailable"); }
        public void onWindowAdded() { calls.add("onWindowAdded"); }
        public void onWindowRemoved() { calls.add("onWindowRemoved"); }
        public void onWindowFailure() { calls.add("onWindowFailure"); }
        /**
         * Records the event id and its map as two separate entries, so each such event takes two
         * slots in calls.
         */
        public void handleEvent(int event, Map<String, String> eventParams) { calls.addAll(Arrays.asList(event, eventParams)); }
        public void enrollmentCompleted(EVEnrollCompletion completion) { calls.add(completion); }
        public void registrationCompleted(EVRegisterCompletion completion) { calls.add(completion); }
        public void verificationCompleted(EVVerifyCompletion completion) { calls.add(completion); }
        public void handleEvent(EVEyeRegionsChangedEvent event) { calls.add(event); }
        public void handleEvent(EVEyeStatusChangedEvent event) { calls.add(event); }
    }
}
