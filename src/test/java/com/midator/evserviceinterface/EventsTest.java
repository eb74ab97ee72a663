/*
 * Feeds events to the client as the service would, by calling the callback the client registered,
 * and checks what the listeners receive. This covers eye-region values converted to preview
 * pixels, eye status, and other events passed through as an id and a map. Further tests check the
 * static helpers in EVEvents that read event arguments, and the code lookups in EVEnums and
 * EVError.
 */
package com.midator.evserviceinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.midator.evserviceinterface.client.event.EVEyeRegionsChangedEvent;
import com.midator.evserviceinterface.client.event.EVEyeStatusChangedEvent;
import com.midator.evserviceinterface.constants.EVEnums;
import com.midator.evserviceinterface.constants.EVError;
import com.midator.evserviceinterface.constants.EVEvents;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 13 and 14: service events, their arguments and the result codes. */
public class EventsTest extends ClientTestBase {

    /** The worked example of EVEyeRegionsChangedEvent's comments, both eyes alike. */
    private static final String[] REGION_KEYS = {
            "normalized_left_x", "normalized_left_y", "normalized_left_w", "normalized_left_h",
            "normalized_right_x", "normalized_right_y", "normalized_right_w", "normalized_right_h",
            "preview_w", "preview_h", "preview_scale_x", "preview_scale_y", "preview_translate_x",
            "preview_translate_y", "post_preview_scale_x", "post_preview_scale_y",
            "post_preview_translate_x", "post_preview_translate_y"};
    /**
     * Paired by index with REGION_KEYS; the right eye matches the left, and the preview is 640 ×
     * 480, scaled by 2 in x and moved by −10.
     */
    private static final String[] REGION_VALUES = {
            "0.2", "0.1", "0.3", "0.1", "0.2", "0.1", "0.3", "0.1",
            "640", "480", "2", "1", "-10", "0", "1", "1", "0", "0"};

    /**
     * Connects afresh on each call, clearing calls, so last returns the event built from these
     * values.
     */
    private EVEyeRegionsChangedEvent sendRegions(String[] values) throws Exception {
        connect();
        service.getCallback().handleEvent(EVEvents.DispatchEvent_EyeRegionsChanged, REGION_KEYS, values);
        runMainLooper();
        return last(EVEyeRegionsChangedEvent.class);
    }

    @Test
    public void eyeRegionsBecomePreviewPixels() throws Exception {
        EVEyeRegionsChangedEvent event = sendRegions(REGION_VALUES);
        // compareTo is used rather than equals, since BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("0.5").compareTo(event.getOriginalPreviewLeftX()));
        assertEquals(Integer.valueOf(630), event.getPreviewLeftX());
        // The expected numbers fit 0.3 × 640 × 2 = 384 for the width and 0.5 × 640 × 2 − 10 = 630
        // for x.
        assertEquals(Integer.valueOf(384), event.getPreviewLeftW());
        // Both eyes share the same values, so the right eye gives the same 630.
        assertEquals(Integer.valueOf(630), event.getPreviewRightX());
    }

    @Test
    public void aMirroredXBelowZeroOrAMissingHeightLeavesNoPreviewValues() throws Exception {
        String[] values = REGION_VALUES.clone();
        // A left x of 0.7 with a width of 0.4 goes past 1 (0.7 + 0.4 = 1.1).
        values[0] = "0.7";
        values[2] = "0.4";
        EVEyeRegionsChangedEvent event = sendRegions(values);
        assertNull(event.getPreviewLeftX());
        // Changing only the left eye also leaves the right eye's preview width null.
        assertNull(event.getPreviewRightW());
        values = REGION_VALUES.clone();
        // A null right-eye height is sent as a missing value.
        values[7] = null;
        assertNull(sendRegions(values).getPreviewRightH());
    }

    @Test
    public void eyeStatusAndOtherEventsReachTheirListeners() throws Exception {
        connect();
        // The status value 4 is expected to arrive as NoEye on the eye-status listener.
        service.getCallback().handleEvent(EVEvents.DispatchEvent_EyeStatusChanged, new String[] {"status"}, new String[] {"4"});
        service.getCallback().handleEvent(EVEvents.DispatchEvent_SystemReady, new String[] {"a"}, new String[] {"b"});
        runMainLooper();
        assertEquals(EVEnums.EyeStatus.NoEye, last(EVEyeStatusChangedEvent.class).getEyeStatus());
        // Index 0 is the eye-status event; the map-taking handleEvent then records SystemReady as
        // its id followed by a one-entry map.
        assertEquals(Arrays.asList(EVEvents.DispatchEvent_SystemReady, Collections.singletonMap("a", "b")),
                calls.subList(1, 3));
    }

    @Test
    public void readsEventArguments() {
        String[] keys = {"origin_x", "origin_y", "width", "height", "is_finished"};
        String[] values = {"0.25", "0.5", "0.1", "0.2", "1"};
        // Fractions scale by the sizes given: 0.25 × 1000 = 250 and 0.5 × 800 = 400. A width of
        // 0.1 × 1000 = 100 gives a right edge of 350, and a height of 0.2 × 800 = 160 gives a
        // bottom of 560.
        Rect rect = EVEvents.getRectangle(keys, values, EVEvents.kOriginX, EVEvents.kOriginY,
                EVEvents.kRectWidth, EVEvents.kRectHeight, 1000, 800);
        assertEquals(new Rect(250, 400, 350, 560), rect);
        // The value "1" for the finished flag reads as Boolean true.
        assertTrue(EVEvents.getParameter(EVEvents.kEnrollmentFinished, keys, values, Boolean.class));
        // A key absent from the arrays gives null.
        assertNull(EVEvents.getParameter(EVEvents.kUserKey, keys, values, Boolean.class));
        Map<String, String> arguments = new HashMap<>();
        arguments.put(EVEvents.kEnrollmentResult, "3");
        // A map value is converted to an enum by its code, here 3 to aborted.
        assertEquals(EVEnums.enroll_result.aborted,
                EVEvents.getParameter(EVEvents.kEnrollmentResult, arguments, EVEnums.enroll_result.class));
        assertNull(EVEvents.getParameter(EVEvents.kUserKey, arguments, String.class));
    }

    @Test
    public void readsResultCodes() {
        assertEquals(EVEnums.verify_result.match_with_enroll, EVEnums.verify_result.valueByCode(9));
        assertNull(EVEnums.enroll_result.valueByCode(7));
        // An unknown code gives null from valueByCode but the text "null" from getString.
        assertEquals("null", EVEnums.verify_result.getString(99));
        assertEquals("success", EVEnums.enroll_result.getString(0));
        assertTrue(EVEnums.verify_success(EVEnums.verify_result.match_with_enroll));
        // verify_success treats null as a failure.
        assertFalse(EVEnums.verify_success(null));
        assertTrue(EVEnums.enroll_success(EVEnums.enroll_result.success));
        assertFalse(EVEnums.enroll_success(EVEnums.enroll_result.aborted));
        assertEquals(EVError.EVInvalidLicenseError, EVError.valueByCode(4));
        // valueByCode returns null for a code with no matching EVError.
        assertNull(EVError.valueByCode(2));
    }
}
