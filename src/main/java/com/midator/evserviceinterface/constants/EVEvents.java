/*
 * Defines the numeric identifiers of dispatched SDK events and the string keys of their arguments,
 * and parses argument values from either parallel key and value arrays or a map. getParameter
 * finds the raw string for a key, then the typed _getParameter converts it to the requested class,
 * reaching the result and status enums through their valueByCode lookups. getRectangle builds on
 * this to turn four fractional coordinates into a pixel Rect scaled to a canvas. A missing key
 * gives null rather than an exception, but malformed numeric text makes the parse calls throw.
 */
package com.midator.evserviceinterface.constants;

import android.graphics.Rect;

import java.util.Map;

public class EVEvents {

    /**
     * 0xFF is above every specific event code here, which run from 0x01 to 0xC6.
     */
    public static final int DispatchEvent_All = 0xFF;

    public static final int DispatchEvent_StartedReceivingFrames = 0x01;
    public static final int DispatchEvent_NewFrame = 0x02;
    public static final int DispatchEvent_StateChanged = 0x03;
    public static final int DispatchEvent_Aborted = 0x04;
    public static final int DispatchEvent_StartProcessingImages = 0x05;
    public static final int DispatchEvent_CameraIsReady = 0x06;

    public static final int DispatchEvent_SystemReady = 0x10;

    public static final int DispatchEvent_EyeRegionsFound = 0x20;
    public static final int DispatchEvent_EyeRegionsChanged = 0x21;
    public static final int DispatchEvent_EyeStatusChanged = 0x22;
    public static final int DispatchEvent_EyeGazeDetected = 0x23;
    public static final int DispatchEvent_EyeFinderSkipped = 0x24;

    public static final int DispatchEvent_MultiFrameStatusChanged = 0x30;
    public static final int DispatchEvent_FrameAccumulatorHasImages = 0x35;

    public static final int DispatchEvent_AggregatedImage = 0x36;

    public static final int DispatchEvent_InternetError = 0x40;
    public static final int DispatchEvent_InvalidLicense = 0x41;

    public static final int DispatchEvent_EXIFMetadata = 0x50;

    public static final int DispatchEvent_DropboxFile = 0x60;
    public static final int DispatchEvent_ImageServer = 0x70;

    public static final int DispatchEvent_EnrollmentStarted = 0xA0;
    public static final int DispatchEvent_EnrollmentSessionStarted = 0xA1;
    public static final int DispatchEvent_EnrollmentSessionCompleted = 0xA2;
    public static final int DispatchEvent_EnrollmentStepStarted = 0xA3;
    public static final int DispatchEvent_EnrollmentStepCompleted = 0xA4;
    public static final int DispatchEvent_EnrollmentCompleted = 0xA5;

    public static final int DispatchEvent_VerificationStarted = 0xA6;
    public static final int DispatchEvent_VerificationStepStarted = 0xA7;
    public static final int DispatchEvent_VerificationStepCompleted = 0xA8;
    public static final int DispatchEvent_VerificationCompleted = 0xA9;

    public static final int DispatchEvent_CapturingStarted = 0xAA;
    public static final int DispatchEvent_CapturingCompleted = 0xAB;
    public static final int DispatchEvent_ProcessingStarted = 0xAC;
    public static final int DispatchEvent_ProcessingCompleted = 0xAD;

    public static final int DispatchEvent_FocusAtPoint = 0xC0;
    public static final int DispatchEvent_FocusAtPointCompleted = 0xC1;

    public static final int DispatchEvent_ExposeAtPoint = 0xC2;
    public static final int DispatchEvent_ExposeAtPointCompleted = 0xC3;

    public static final int DispatchEvent_SetCropRectangle = 0xC4;

    public static final int DispatchEvent_LightingLow = 0xC6;

    public static final String k_application_session_number = "application_session_number";
    public static final String k_request_session_number = "request_session_number";
    public static final String k_capture_session_number = "capture_session_number";

    public static final String kPreviousState = "previous_state";
    public static final String kCurrentState = "current_state";

    public static final String kExposureCompensation = "exposure_compensation";
    /**
     * Enrollment and verification share the strings "result" and "abort_reason", and three
     * finished keys all read "is_finished". An argument set therefore holds only one value per
     * string, whichever constant is used to read it.
     */
    public static final String kEnrollmentResult = "result";
    public static final String kEnrollmentAbortReason = "abort_reason";
    public static final String kEnrollmentStepCompleted = "step_completed";
    public static final String kEnrollmentTotalSteps = "total_steps";
    public static final String kEnrollmentCounter = "session_steps_remaining";
    public static final String kEnrollmentEnding = "is_finished";
    public static final String kEnrollmentFinished = "is_finished";

    public static final String kVerificationResult = "result";
    public static final String kVerificationAbortReason = "abort_reason";
    public static final String kUserKey = "user_key";

    public static final String kVerificationAttemptNumber = "attempt_number";
    public static final String kVerificationMaxAttempts = "max_attempts";
    public static final String kVerificationFinished = "is_finished";

    public static final String kEyeStatus = "status";
    public static final String kOriginX = "origin_x";
    public static final String kOriginY = "origin_y";
    public static final String kRectWidth = "width";
    public static final String kRectHeight = "height";

    public static final String DispatchEvent_EyeRegionsChanged_LeftEyeXPos = "native_left_x";
    public static final String DispatchEvent_EyeRegionsChanged_LeftEyeYPos = "native_left_y";
    public static final String DispatchEvent_EyeRegionsChanged_LeftEyeWidth   = "native_left_w";
    public static final String DispatchEvent_EyeRegionsChanged_LeftEyeHeight   = "native_left_h";
    public static final String DispatchEvent_EyeRegionsChanged_RightEyeXPos = "native_right_x";
    public static final String DispatchEvent_EyeRegionsChanged_RightEyeYPos = "native_right_y";
    public static final String DispatchEvent_EyeRegionsChanged_RightEyeWidth   = "native_right_w";
    public static final String DispatchEvent_EyeRegionsChanged_RightEyeHeight   = "native_right_h";


    /**
     * Looks up the raw string first and converts only when one is found, so a missing key gives
     * null for every target class.
     */
    public static <T> T getParameter(String key, String[] keys, String[]values, Class<T> cls) {
        String valueStr = _getParameter(key, keys, values);
        if (valueStr != null) return _getParameter(valueStr, cls);
        return null;
    }

    /**
     * containsKey guards the lookup, but a key that is present with a null value still reaches the
     * parser. There most conversions throw, while the String target returns null.
     */
    public static <T> T getParameter(String key, Map<String, String> eventArguments, Class<T> cls) {
        if (eventArguments.containsKey(key)) {
            String valueStr = eventArguments.get(key);
            return _getParameter(valueStr, cls);
        }
        return null;
    }

    /**
     * keys and values are parallel arrays: the first index whose key equals the argument selects
     * the value at that same index. With duplicate keys the earliest one wins, and a null key
     * argument throws NullPointerException from equals.
     */
    private static String _getParameter(String key, String[] keys, String[]values) {
        for (int index = 0; index < keys.length; index++) {
            if (key.equals(keys[index])) {
                return values[index];
            }
        }
        return null;
    }

    /**
     * Dispatches on the exact Class object, so primitive tokens such as int.class fall through to
     * the final null. Integer, Float and Double use the standard parse methods, which throw
     * NumberFormatException on text they cannot read.
     */
    public static <T> T  _getParameter(String valueStr, Class<T> cls) {
        if (cls == Integer.class) {
            Integer value = Integer.parseInt(valueStr);
            return cls.cast(value);
        }

        // Booleans arrive as integer text: "1" gives true, "0" or any other integer gives false,
        // and "true" throws NumberFormatException.
        if (cls == Boolean.class) {
            Integer value = Integer.parseInt(valueStr);
            Boolean newValue = (value == 1);
            return cls.cast(newValue);
        }

        if (cls == Float.class) {
            Float value = Float.parseFloat(valueStr);
            return cls.cast(value);
        }

        if (cls == Double.class) {
            Double value = Double.parseDouble(valueStr);
            return cls.cast(value);
        }

        if (cls == String.class) {
            return cls.cast(valueStr);
        }

        // Enum targets parse the text as an int and map it with valueByCode, so an unknown code
        // gives null after a logged warning rather than an exception.
        if (cls == EVEnums.enroll_result.class) {
            Integer enrollResult = Integer.parseInt(valueStr);
            EVEnums.enroll_result value = EVEnums.enroll_result.valueByCode(enrollResult);
            return cls.cast(value);
        }

        if (cls == EVEnums.verify_result.class) {
            Integer verifyResult = Integer.parseInt(valueStr);
            EVEnums.verify_result value = EVEnums.verify_result.valueByCode(verifyResult);
            return cls.cast(value);
        }

        if (cls == EVEnums.abort_reason.class) {
            Integer abortReason = Integer.parseInt(valueStr);
            EVEnums.abort_reason value = EVEnums.abort_reason.valueByCode(abortReason);
            return cls.cast(value);
        }

        if (cls == EVEnums.EyeStatus.class) {
            Integer eyeStatus = Integer.parseInt(valueStr);
            EVEnums.EyeStatus value = EVEnums.EyeStatus.valueByCode(eyeStatus);
            return cls.cast(value);
        }

        // Returns the string's bytes in the platform default charset; the text is not decoded in
        // any other way.
        if (cls == byte[].class) {
            byte[] bytes = valueStr.getBytes();
            return cls.cast(bytes);
        }

        // Reached for any other class, including license_result and STATUS_MESSAGE, which have no
        // case above.
        return null;
    }

    /**
     * Each of the four parameters is read as a fraction of the canvas. The right and bottom edges
     * are the truncated size added to the truncated origin. Example: a 1000 by 800 canvas with
     * origin 0.25, 0.5 and size 0.1, 0.2 gives left 250, top 400, right 350 and bottom 560.
     */
    public static Rect getRectangle(String[] keys, String[]values, String origin_x_key, String origin_y_key, String width_key, String height_key, int canvas_width, int canvas_height) {

        // Unboxing to float throws NullPointerException when a key is absent, because getParameter
        // then returns null.
        float fOriginX = EVEvents.getParameter(origin_x_key, keys, values, Float.class);
        float fOriginY = EVEvents.getParameter(origin_y_key, keys, values, Float.class);
        float fWidth   = EVEvents.getParameter(width_key,    keys, values, Float.class);
        float fHeight  = EVEvents.getParameter(height_key,   keys, values, Float.class);

        Rect region = new Rect();
        // The int cast truncates toward zero and drops any fractional pixel, so a product of 250.5
        // becomes 250.
        region.left   = (int)(canvas_width  * fOriginX);
        region.top    = (int)(canvas_height * fOriginY);
        region.right  = region.left + (int)(canvas_width  * fWidth);
        region.bottom = region.top  + (int)(canvas_height * fHeight);
        return region;
    }
}
