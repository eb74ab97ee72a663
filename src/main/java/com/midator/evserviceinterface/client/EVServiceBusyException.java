package com.midator.evserviceinterface.client;

/**
 * The service is busy with another enrollment, registration or verification; try again later.
 */
public class EVServiceBusyException extends Exception {
    public EVServiceBusyException() {
        super();
    }
}
