/*
 * Holds the outcome of one enrollment as four values that are set once in a constructor and only
 * read afterwards. The getters return the stored arrays themselves, not copies, so a caller that
 * changes one changes what every later getter call returns.
 */
package com.midator.evserviceinterface.client;

import com.midator.evserviceinterface.constants.EVEnums;

/**
 * What enrollmentCompleted hands the listener: the result, the abort reason and the two keys.
 */
public class EVEnrollCompletion {
    private final EVEnums.enroll_result enrollmentResult;
    private final EVEnums.abort_reason abortResult;
    private final byte[] userKey;
    private final byte[] publicKey;

    /**
     * Delegates with null keys, so getUserKey and getPublicKey return null for completions built
     * this way.
     */
    public EVEnrollCompletion(EVEnums.enroll_result enrollmentResult, EVEnums.abort_reason abortResult) {
        this(enrollmentResult, abortResult, null, null);
    }

    public EVEnrollCompletion(EVEnums.enroll_result enrollmentResult, EVEnums.abort_reason abortResult, byte[] userKey, byte[] publicKey) {
        this.enrollmentResult = enrollmentResult;
        this.abortResult = abortResult;
        this.userKey = userKey;
        this.publicKey = publicKey;
    }

    public EVEnums.enroll_result getEnrollmentResult() {
        return enrollmentResult;
    }

    public EVEnums.abort_reason getAbortResult() {
        return abortResult;
    }

    public byte[] getUserKey() {
        return userKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
