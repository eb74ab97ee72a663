/*
 * Drives enrollUser, registerUser and verifyUser against the bound service and checks the
 * completion each one delivers, with the licence refusing every one. Each test connects through
 * ClientTestBase and makes a request. It then runs the main looper so that the service's answer
 * and the client's callback are delivered before the last completion of the expected type is read.
 * Other tests check the busy rule, that requests without a preview view reach nothing, and that
 * completions sent by the service are converted for the listener.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.midator.evserviceinterface.aidl.data.EVVerifyCompletionRequest;
import com.midator.evserviceinterface.client.EVEnrollCompletion;
import com.midator.evserviceinterface.client.EVRegisterCompletion;
import com.midator.evserviceinterface.client.EVServiceBusyException;
import com.midator.evserviceinterface.client.EVServiceException;
import com.midator.evserviceinterface.client.EVVerifyCompletion;
import com.midator.evserviceinterface.constants.EVEnums;

import org.junit.Test;

/** Jobs 3, 4 and 5: enrolling, registering and verifying, all behind the licence. */
public class AuthenticationTest extends ClientTestBase {

    @Test
    public void enrollmentIsRefusedByTheLicence() throws Exception {
        connect();
        client.setLicenseCertificate("certificate");
        client.enrollUser("alice", new byte[] {1, 2});
        // Enrollment mode is set as soon as the request is made, before the looper runs.
        assertTrue(client.isEnrollment());
        runMainLooper();
        EVEnrollCompletion completion = last(EVEnrollCompletion.class);
        // Even with a certificate set on the client, enrollment ends aborted with license_invalid.
        assertEquals(EVEnums.enroll_result.aborted, completion.getEnrollmentResult());
        assertEquals(EVEnums.abort_reason.license_invalid, completion.getAbortResult());
    }

    @Test
    public void registrationIsRefusedByTheLicence() throws Exception {
        connect();
        // Registration with a view given here, and with no certificate set, is refused the same
        // way.
        client.registerUser("alice", new byte[] {1, 2}, frameLayout);
        // isEnrollment is true for registration too.
        assertTrue(client.isEnrollment());
        runMainLooper();
        EVRegisterCompletion completion = last(EVRegisterCompletion.class);
        assertEquals(EVEnums.verify_result.aborted, completion.getVerificationResult());
        assertEquals(EVEnums.abort_reason.license_invalid, completion.getAbortResult());
    }

    @Test
    public void verificationIsRefusedByTheLicence() throws Exception {
        connect();
        client.verifyUser("alice", new byte[] {3});
        // Verification is not enrollment, but the authenticator stays busy until continueAuth is
        // called.
        assertFalse(client.isEnrollment());
        assertTrue(client.isAuthenticatorBusy());
        client.continueAuth();
        runMainLooper();
        // Once the refusal is handled, the authenticator is free again.
        assertFalse(client.isAuthenticatorBusy());
        EVVerifyCompletion completion = last(EVVerifyCompletion.class);
        assertEquals(EVEnums.verify_result.aborted, completion.getVerificationResult());
        assertEquals(EVEnums.abort_reason.license_invalid, completion.getAbortResult());
    }

    @Test
    public void aSecondRequestBeforeTheCompletionIsBusy() throws Exception {
        connect();
        // No looper run follows, so this enrollment is still pending when the next requests
        // arrive.
        client.enrollUser("alice", new byte[] {1});
        try {
            // Each of the three request kinds throws EVServiceBusyException while a request is
            // pending.
            client.enrollUser("bob", new byte[] {1});
            fail();
        } catch (EVServiceBusyException expected) {
        }
        try {
            client.registerUser("bob", new byte[] {1});
            fail();
        } catch (EVServiceBusyException expected) {
        }
        try {
            client.verifyUser("bob", new byte[] {1});
            fail();
        } catch (EVServiceBusyException expected) {
        }
    }

    @Test
    public void withoutAPreviewViewEnrollAndRegisterAskNothing() throws Exception {
        // Connecting with a null view gives no preview window.
        client.connect(SERVICE_PACKAGE, activity, null);
        runMainLooper();
        client.enrollUser("alice", new byte[] {1});
        client.registerUser("alice", new byte[] {1});
        // With no view, neither call registered a callback with the service or made the
        // authenticator busy, and neither call threw.
        assertNull(service.getCallback());
        assertFalse(client.isAuthenticatorBusy());
    }

    @Test
    public void completionsSentBehindTheLicenceReachTheListener() throws Exception {
        connect();
        client.verifyUser("alice", new byte[] {3});
        // Running the looper lets the client register its callback, which the test then calls as
        // the service would.
        runMainLooper();
        EVVerifyCompletionRequest match = new EVVerifyCompletionRequest();
        match.setVerificationResultCode(EVEnums.verify_result.match.getCode());
        match.setAbortResultCode(EVEnums.abort_reason.abort_none.getCode());
        match.setUserKey(new byte[] {1, 2});
        match.setSignedNonce(new byte[] {3, 4});
        // The match result, key and nonce reach the listener unchanged.
        service.getCallback().verificationCompleted(match);
        runMainLooper();
        EVVerifyCompletion completion = last(EVVerifyCompletion.class);
        assertEquals(EVEnums.verify_result.match, completion.getVerificationResult());
        assertArrayEquals(new byte[] {1, 2}, completion.getUserKey());
        assertArrayEquals(new byte[] {3, 4}, completion.getSignedNonce());

        // A null registration completion becomes verify_result error with abort_none rather than a
        // thrown failure.
        service.getCallback().registrationCompleted(null);
        runMainLooper();
        EVRegisterCompletion failed = last(EVRegisterCompletion.class);
        assertEquals(EVEnums.verify_result.error, failed.getVerificationResult());
        assertEquals(EVEnums.abort_reason.abort_none, failed.getAbortResult());
    }

    @Test
    public void continueAuthWithNothingInProgressFails() throws Exception {
        connect();
        try {
            // continueAuth with no verification pending throws EVServiceException.
            client.continueAuth();
            fail();
        } catch (EVServiceException expected) {
        }
    }
}
