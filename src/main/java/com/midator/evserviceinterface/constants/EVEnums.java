/*
 * Holds the integer-coded result and status enums that callers convert to and from plain ints,
 * plus two helpers that decide whether a verify or enroll result counts as success. Each enum
 * stores its code in a field, returns it from getCode, and maps a code back with a static
 * valueByCode. That lookup scans values() in declaration order, logs a warning under one shared
 * tag and returns null when nothing matches. The getString helpers pass the lookup result to
 * String.valueOf, so an unknown code yields the text "null" instead of throwing.
 */
package com.midator.evserviceinterface.constants;

import android.util.Log;

public class EVEnums {

    /**
     * Shared log tag for every failed code lookup in the nested enums below.
     */
    private final static String TAG = "Constants";

    /**
     * Codes run without gaps from -1 to 13, and nothing(-1) is the only negative code.
     */
    public enum verify_result {
        nothing(-1),
        match(0),
        not_match(1),
        bad_quality(2),
        error(3),
        liveness_failed(4),
        aborted(5),
        noop(6),
        http_error(7),
        no_server_auth_data(8),
        match_with_enroll(9),
        no_enrollments(10),
        key_gen_failed(11),
        cannot_compute_feature(12),
        zero_images(13);

        private int code;
        verify_result(int code) {this.code = code;}

        public int getCode() { return this.code; }

        /**
         * Linear scan, so cost grows with the number of constants; codes are unique, so at most
         * one constant can match. For example, code 9 returns match_with_enroll, while 14 logs a
         * warning and returns null.
         */
        public static verify_result valueByCode(int code) {
            for (verify_result enumValue : verify_result.values()) {
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown verify result: code="+code);
            return null;
        }
        /**
         * Returns the constant's name, so code 0 gives "match"; for an unknown code String.valueOf
         * receives null and returns the four-letter text "null".
         */
        public static String getString(int code) {
            return String.valueOf(valueByCode(code));
        }
    }

    /**
     * Both match and match_with_enroll count as success; every other constant, and a null from a
     * failed lookup, gives false.
     */
    public static boolean verify_success(verify_result result) {
        return (result == verify_result.match) || (result == verify_result.match_with_enroll);
    }

    /**
     * Codes 7 and 8 have no constant, so valueByCode(7) and valueByCode(8) return null.
     */
    public enum enroll_result {
        nothing(-1),
        success(0),
        error(1),
        bad_quality(2),
        aborted(3),
        noop(4),
        http_error(5),
        bad_match(6),
        enroll_eyeness_failed(9),
        zero_images(10),
        incomplete(11),
        no_eyes(12),
        low_lighting(13);

        private int code;
        enroll_result(int code) {this.code = code;}

        public int getCode() { return this.code; }

        public static enroll_result valueByCode(int code) {
            for (enroll_result enumValue : enroll_result.values()) {
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown enroll result: code="+code);
            return null;
        }

        public static String getString(int code) {
            return String.valueOf(valueByCode(code));
        }
    }

    /**
     * Only success counts, and null from a failed lookup gives false.
     */
    public static boolean enroll_success(enroll_result result) { return result == enroll_result.success; }

    /**
     * Covers the same conditions as EyeStatus with different numbers: no gaze is 4 here but 1
     * there, and no eye is 1 here but 4 there. A code from one enum must not be looked up in the
     * other.
     */
    public enum STATUS_MESSAGE {
        NONE(-1),
        EYEOK(0),
        NOEYEINVIEW(1),
        EYETOOCLOSE(2),
        EYETOOFAR(3),
        NOGAZE(4);

        private int code;
        STATUS_MESSAGE(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static STATUS_MESSAGE valueByCode(int code) {
            for (STATUS_MESSAGE enumValue : STATUS_MESSAGE.values()) {
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown status message: code="+code);
            return null;
        }
    }

    public enum EyeStatus {
        None(-1),
        Okay(0),
        NoGaze(1),

        TooClose(2),
        TooFarAway(3),
        NoEye(4);

        private int code;
        EyeStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static EyeStatus valueByCode(int code) {
            for (EyeStatus enumValue : EyeStatus.values()){
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown eye status: code="+code);
            return null;
        }
    }

    /**
     * EVError takes several of its codes from these constants, so renumbering one here also
     * changes the matching EVError code.
     */
    public enum abort_reason {
        abort_none(-1),
        system_timeout(0),
        user_cancel(1),
        app_background(2),
        unsupported_device(3),
        license_invalid(4),
        license_expired(5),
        license_limited(6),
        internet_required(7),
        abort_low_lighting(8),
        abort_camera_exception(9);

        private int code;
        abort_reason(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static abort_reason valueByCode(int code) {
            for (abort_reason enumValue : abort_reason.values()) {
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown abort reason: code="+code);
            return null;
        }
    }

    /**
     * No constant has code -1, and http_error jumps to 100, so codes 7 to 99 return null.
     */
    public enum license_result {
        success(0),
        system_error(1),
        parse_error(2),
        invalid_data(3),
        certificate_invalid(4),
        customer_not_active(5),
        certificate_expired(6),
        http_error(100);

        private int code;
        license_result(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static license_result valueByCode(int code) {
            for (license_result enumValue : license_result.values()) {
                if (enumValue.code == code) return enumValue;
            }
            Log.w(TAG, "Unknown license result: code="+code);
            return null;
        }
        public static String getString(int code) {
            return String.valueOf(valueByCode(code));
        }
    }
}
