/*
 * Runs the client library end to end inside a JVM test. It builds an Activity holding a
 * FrameLayout, starts the service and registers its binder so a bind request reaches it, then
 * connects a client whose listener prints every callback. Once connected, it reads the version,
 * writes and reads back a setting, enrolls a user, checks compliance while collecting errors into
 * a set, and disconnects. Each step that starts asynchronous work is followed by runMainLooper, so
 * queued callbacks run before the next call.
 */
package com.midator.example;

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
import com.midator.evserviceinterface.constants.EVError;
import com.midator.remote.MidaTorRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An app's use of the library, run under Robolectric against the stand-in service in stubs/:
 * mvn -B -q test -Dtest=EVServiceClientExample
 */
@RunWith(RobolectricTestRunner.class)
public class EVServiceClientExample {

    @Test
    public void run() throws Exception {
        // The host's part: an Activity with a view for the preview, and the service app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frameLayout = new FrameLayout(activity);
        activity.setContentView(frameLayout);
        // Registering the service's binder under this component makes the client's later bind
        // request for that package and class receive it, so this has to happen before connect is
        // called.
        MidaTorRemoteService service = Robolectric.setupService(MidaTorRemoteService.class);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.midator.remote", "com.midator.remote.MidaTorRemoteService"), service.onBind(null));
        // Runs whatever the activity and service setup posted to the main looper before the client
        // is created.
        runMainLooper();

        EVServiceClient client = new EVServiceClient(new EVServiceListener() {
            public void onServiceAvailable() { System.out.println("onServiceAvailable"); }
            public void onWindowAdded() { System.out.println("onWindowAdded"); }
            public void onWindowRemoved() { System.out.println("onWindowRemoved"); }
            public void onWindowFailure() { System.out.println("onWindowFailure"); }
            public void handleEvent(int event, Map<String, String> eventParams) {
                System.out.println("handleEvent " + event + " " + eventParams);
            }
            public void enrollmentCompleted(EVEnrollCompletion completion) {
                System.out.println("enrollmentCompleted " + completion.getEnrollmentResult() + " " + completion.getAbortResult());
            }
            public void registrationCompleted(EVRegisterCompletion completion) {
                System.out.println("registrationCompleted " + completion.getVerificationResult() + " " + completion.getAbortResult());
            }
            public void verificationCompleted(EVVerifyCompletion completion) {
                System.out.println("verificationCompleted " + completion.getVerificationResult() + " " + completion.getAbortResult());
            }
        });
        // Binding does not finish and onServiceAvailable is not delivered until the looper is
        // drained, so getVersion must come only after the runMainLooper that follows.
        client.connect("com.midator.remote", activity, frameLayout);
        runMainLooper();

        System.out.println("version: " + client.getVersion());
        client.setSetting("timeout", 30);
        System.out.println("setting timeout: " + client.getSetting("timeout", Integer.class));
        client.enrollUser("alice", "alice's key".getBytes());
        runMainLooper();
        // checkCompliance fills this set; a HashSet keeps each EVError at most once and iterates
        // in no fixed order.
        Set<EVError> errors = new HashSet<>();
        System.out.println("compliant: " + client.checkCompliance("alice", errors));
        for (EVError error : errors) {
            System.out.println("  " + error + ": " + error.getDescription());
        }
        client.disconnect();
        runMainLooper();
        System.out.println("connected: " + client.isConnected());
    }

    /** Callbacks run on the main looper; onServiceAvailable comes 100 ms after the binder. */
    private static void runMainLooper() {
        // idleFor advances the paused main looper's clock by 200 ms and runs every task due in
        // that span, so a callback posted 100 ms out is delivered within one call; anything due
        // later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
