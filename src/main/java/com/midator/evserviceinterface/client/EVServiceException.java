/*
 * Checked exception with a message, thrown by client calls that cannot proceed, such as getVersion
 * before connecting.
 */
package com.midator.evserviceinterface.client;

public class EVServiceException extends Exception {
    public EVServiceException(String message) {
        super(message);
    }
}
