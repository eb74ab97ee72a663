/*
 * Checks licence compliance, settings, permission info and camera ownership through the connected
 * client. Settings are written with setSetting and read back with getSetting converted to the
 * requested type, so these tests pin the conversion rules. One test builds a compliance response
 * parcel by hand to check how unknown error codes are mapped.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Parcel;

import com.midator.evserviceinterface.aidl.data.EVCheckComplianceResponse;
import com.midator.evserviceinterface.client.EVServiceClient;
import com.midator.evserviceinterface.client.base.EVServiceProperties;
import com.midator.evserviceinterface.constants.EVError;
import com.midator.evserviceinterface.constants.EVPermissionInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Jobs 8 to 11: licence compliance, settings, permissions and the camera. */
public class ServiceSettingsTest extends ClientTestBase {

    @Test
    public void theLicenceIsNotCompliant() throws Exception {
        EVServiceProperties properties = new EVServiceProperties();
        properties.setLicenseCertificate("certificate");
        // The certificate reaches the client through EVServiceProperties instead of
        // setLicenseCertificate.
        client = new EVServiceClient(listener, properties);
        connect();
        Set<EVError> errors = new HashSet<>();
        // checkCompliance returns false and fills the given set, here with exactly the
        // invalid-licence error.
        assertFalse(client.checkCompliance("alice", errors));
        assertEquals(Collections.singleton(EVError.EVInvalidLicenseError), errors);
    }

    @Test
    public void anUnknownComplianceErrorIsASystemError() {
        Bundle errors = new Bundle();
        // The one key, 42, matches no known error.
        errors.putString("42", "?");
        Parcel parcel = Parcel.obtain();
        // Fields are written in the order the CREATOR reads them: a string, a byte, then the
        // errors bundle.
        parcel.writeString("");
        parcel.writeByte((byte) 0);
        parcel.writeBundle(errors);
        parcel.setDataPosition(0);
        Set<EVError> found = EnumSet.noneOf(EVError.class);
        EVCheckComplianceResponse.CREATOR.createFromParcel(parcel).populateEVErrors(found);
        // An unrecognised key is reported as EVSystemError rather than dropped.
        assertEquals(EnumSet.of(EVError.EVSystemError), found);
    }

    @Test
    public void readsAndWritesSettings() throws Exception {
        connect();
        client.setSetting("timeout", 30);
        assertEquals(Integer.valueOf(30), client.getSetting("timeout", Integer.class));
        client.setSetting("scale", 1.5);
        // The untyped getSetting returns the stored text, so 1.5 comes back as "1.5".
        assertEquals("1.5", client.getSetting("scale"));
        // One stored value converts to Float, Double or String on request.
        assertEquals(Float.valueOf(1.5f), client.getSetting("scale", Float.class));
        assertEquals(Double.valueOf(1.5), client.getSetting("scale", Double.class));
        assertEquals("1.5", client.getSetting("scale", String.class));
    }

    @Test
    public void settingsFollowTheirConversionRules() throws Exception {
        connect();
        client.setSetting("on", 1);
        client.setSetting("off", 2);
        // A stored 1 reads as true and a stored 2 as false.
        assertTrue(client.getSetting("on", Boolean.class));
        assertFalse(client.getSetting("off", Boolean.class));
        // An unknown key read as Integer gives 0 rather than null.
        assertEquals(Integer.valueOf(0), client.getSetting("unknown", Integer.class));
        Map<String, String> settings = client.getSettings();
        // Keys come back as off then on, the reverse of the order they were set, with the values
        // in the same order.
        assertEquals(Arrays.asList("off", "on"), Arrays.asList(settings.keySet().toArray()));
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(settings.values().toArray()));
    }

    @Test
    public void readsTheCameraPermission() throws Exception {
        connect();
        EVPermissionInfo camera = client.getPermissionInfo()[0];
        assertEquals(Manifest.permission.CAMERA, camera.permission);
        assertEquals(EVPermissionInfo.Required.REQUIRED, camera.required);
        // The camera permission is denied until it is granted through the shadow application.
        assertEquals(EVPermissionInfo.Approval.DENIED, camera.granted);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Permission state is read again on each call, so a grant is seen at once.
        assertEquals(EVPermissionInfo.Approval.GRANTED, client.getPermissionInfo()[0].granted);
    }

    @Test
    public void takesAndReleasesTheCamera() throws Exception {
        connect();
        assertTrue(client.getCamera());
        // A second take while the client already holds the camera returns false; releasing the
        // camera lets it be taken again.
        assertFalse(client.getCamera());
        client.releaseCamera();
        assertTrue(client.getCamera());
    }
}
