/*
 * Checks the Binder layer between client and service: calls made through the generated proxies of
 * the service and callback interfaces, and a write-and-read round trip through a Parcel for every
 * parcelable the interfaces carry. The round trip uses reflection, so a new setter on any listed
 * class is covered without test changes as long as valueFor gives it a value. A class that is not
 * listed is not checked. A last test checks that strings are trimmed and that an unset string
 * arrives empty.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.aidl.IMidaTorRemoteCallback;
import com.midator.evserviceinterface.aidl.IMidaTorRemoteService;
import com.midator.evserviceinterface.aidl.data.*;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Job 15: the Binder interfaces and every parcelable that crosses them. */
public class BinderTest extends ClientTestBase {

    /**
     * The classes the round-trip test checks; each needs a public no-argument constructor and a
     * public static CREATOR field.
     */
    private static final Class<?>[] PARCELABLES = {
            EVCheckComplianceRequest.class, EVCheckComplianceResponse.class, EVContinueAuthResponse.class,
            EVEnrollCompletionRequest.class, EVEnrollRequest.class, EVEnrollResponse.class,
            EVGetEnrolledUsersResponse.class, EVGetPermissionInfoResponse.class,
            EVGetRegisteredUsersResponse.class, EVGetSettingRequest.class, EVGetSettingResponse.class,
            EVGetSettingsResponse.class, EVGetVersionResponse.class, EVIsUserEnrolledRequest.class,
            EVIsUserEnrolledResponse.class, EVIsUserRegisteredRequest.class, EVIsUserRegisteredResponse.class,
            EVRegisterCompletionRequest.class, EVRegisterRequest.class, EVRegisterResponse.class,
            EVRemoveAllUsersResponse.class, EVRemoveUserRequest.class, EVRemoveUserResponse.class,
            EVRemoveWindowResponse.class, EVSetSettingRequest.class, EVSetSettingResponse.class,
            EVSetupWindowRequest.class, EVSetupWindowResponse.class, EVStopResponse.class,
            EVUnregisterAllUsersResponse.class, EVUnregisterUserRequest.class, EVUnregisterUserResponse.class,
            EVVerifyCompletionRequest.class, EVVerifyRequest.class, EVVerifyResponse.class};

    /** A binder in front of another, as from a second process: queryLocalInterface finds nothing. */
    private static IBinder remote(final Binder stub) {
        // This Binder attaches no interface, so queryLocalInterface returns null and asInterface
        // builds a proxy instead of handing back the stub. Each transaction is forwarded to the
        // stub, which unmarshals it as a call from another process would be.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void theServiceIsCalledThroughItsProxy() throws Exception {
        // asInterface returns a proxy rather than the stub, so each call below is marshalled
        // through a Parcel.
        IMidaTorRemoteService proxy = IMidaTorRemoteService.Stub.asInterface(service.onBind(null));
        assertFalse(proxy instanceof IMidaTorRemoteService.Stub);
        assertEquals("1.0-stand-in", proxy.getVersion().getVersion());
        assertTrue(proxy.getCamera());
        assertFalse(proxy.isAuthenticatorBusy());
        // asInterface on a null binder returns null.
        assertNull(IMidaTorRemoteService.Stub.asInterface(null));
    }

    @Test
    public void theCallbackIsCalledThroughItsProxy() throws Exception {
        final List<Object> received = new ArrayList<>();
        // Each method records what arrived, so the order and content of calls can be checked after
        // they pass through the proxy.
        IMidaTorRemoteCallback.Stub stub = new IMidaTorRemoteCallback.Stub() {
            public void enrollmentCompleted(EVEnrollCompletionRequest response) { received.add(response); }
            public void registrationCompleted(EVRegisterCompletionRequest response) { received.add(response); }
            public void verificationCompleted(EVVerifyCompletionRequest response) { received.add(response.getSignedNonce()); }
            public void handleEvent(int eventId, String[] keys, String[] values) {
                received.addAll(Arrays.asList(eventId, keys[0], values[0]));
            }
            public void windowAdded() { received.add("added"); }
            public void windowRemoved() { received.add("removed"); }
        };
        // Given the stub itself, asInterface returns it unchanged with no proxy.
        assertSame(stub, IMidaTorRemoteCallback.Stub.asInterface(stub));
        IMidaTorRemoteCallback proxy = IMidaTorRemoteCallback.Stub.asInterface(remote(stub));
        EVVerifyCompletionRequest verified = new EVVerifyCompletionRequest();
        verified.setSignedNonce(new byte[] {7});
        proxy.verificationCompleted(verified);
        // A null parcelable is marshalled and arrives as null.
        proxy.enrollmentCompleted(null);
        proxy.handleEvent(34, new String[] {"status"}, new String[] {"0"});
        proxy.windowAdded();
        proxy.windowRemoved();
        assertArrayEquals(new byte[] {7}, (byte[]) received.get(0));
        // Entries 1 to 6 are the null, then the event id with its first key and value, then the
        // two window calls, in call order.
        assertEquals(Arrays.asList(null, 34, "status", "0", "added", "removed"), received.subList(1, 7));
    }

    /**
     * Sets each property to a value of its own, writes the parcelable and reads it back through
     * its CREATOR: each getter answers what its setter was given.
     */
    @Test
    public void everyParcelableCrossesAParcel() throws Exception {
        for (Class<?> type : PARCELABLES) {
            Object sent = type.getConstructor().newInstance();
            List<Method> setters = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Method setter : type.getMethods()) {
                // Only setters with zero or one parameter are exercised; methods with more are
                // skipped.
                if (!setter.getName().startsWith("set") || setter.getParameterCount() > 1) {
                    continue;
                }
                Object value = valueFor(setter);
                // A null value marks a setter with no parameter; it is invoked bare, and its
                // getter is then expected to return Boolean.TRUE.
                if (value == null) {
                    setter.invoke(sent);
                } else if (value != Void.class) {
                    setter.invoke(sent, value);
                } else {
                    // Void.class marks a parameter type that valueFor does not cover, so that
                    // setter is not checked.
                    continue;
                }
                setters.add(setter);
                values.add(value == null ? Boolean.TRUE : value);
            }
            Parcel parcel = Parcel.obtain();
            ((Parcelable) sent).writeToParcel(parcel, 0);
            // The Parcel must be rewound to the start before the CREATOR reads what was written.
            parcel.setDataPosition(0);
            Object read = ((Parcelable.Creator<?>) type.getField("CREATOR").get(null)).createFromParcel(parcel);
            // The reader must stop exactly where the writer stopped; a field written but not read,
            // or read twice, shifts the position and fails here.
            assertEquals(type.getSimpleName(), parcel.dataSize(), parcel.dataPosition());
            for (int i = 0; i < setters.size(); i++) {
                // The getter name comes from replacing the leading s of the setter's name, so
                // setUserId is checked through getUserId.
                Object got = type.getMethod("g" + setters.get(i).getName().substring(1)).invoke(read);
                String what = type.getSimpleName() + "." + setters.get(i).getName();
                // Arrays need an element-by-element comparison, because assertEquals on two arrays
                // compares identity.
                if (got instanceof byte[]) {
                    assertArrayEquals(what, (byte[]) values.get(i), (byte[]) got);
                } else {
                    assertEquals(what, values.get(i), got);
                }
            }
        }
    }

    /** A value that tells each setter apart; null for a setter without one, Void for one skipped. */
    private static Object valueFor(Method setter) {
        if (setter.getParameterCount() == 0) {
            return null;
        }
        Class<?> type = setter.getParameterTypes()[0];
        String name = setter.getName();
        if (type == String.class) return name;
        if (type == byte[].class) return name.getBytes();
        // Mixes the name's length with its fourth character, the first after "set", so setters of
        // one class get differing ints: setUserId gives 9 × 31 + 'U' (85) = 364.
        if (type == int.class) return name.length() * 31 + name.charAt(3);
        // Only boxed Boolean parameters match here; a primitive boolean setter falls through to
        // Void.class and is skipped.
        if (type == Boolean.class) return Boolean.TRUE;
        // Two entries, so that both the order and the count of a list must survive the parcel.
        if (type == List.class) return Arrays.asList(name, "second");
        if (type == Map.class) return Collections.singletonMap(name, "value");
        // The permission array and the compliance errors are checked where the service answers them.
        return Void.class;
    }

    @Test
    public void stringsAreTrimmedAndNullsSentEmpty() {
        EVEnrollRequest sent = new EVEnrollRequest();
        sent.setUserId("  alice ");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EVEnrollRequest read = EVEnrollRequest.CREATOR.createFromParcel(parcel);
        // The licence certificate was never set, yet it reads back as an empty string, while the
        // unset user key stays null.
        assertEquals("", read.getLicenseCertificate());
        // The surrounding spaces are trimmed on the way through.
        assertEquals("alice", read.getUserId());
        assertNull(read.getUserKey());
    }
}
