/*
 * Callback contract for a service client: availability, window add, remove and failure notices,
 * raw events as an int code with string parameters, and completion results for enrollment,
 * registration and verification.
 */
package com.midator.evserviceinterface.client;

import java.util.Map;

public interface EVServiceListener {
	public void onServiceAvailable();
	public void onWindowAdded();
	public void onWindowRemoved();
	public void onWindowFailure();

	public void handleEvent(int event, Map<String,String> eventParams);

	public void enrollmentCompleted(EVEnrollCompletion evEnrollCompletion);
	public void registrationCompleted(EVRegisterCompletion evRegisterCompletion);
	public void verificationCompleted(EVVerifyCompletion evVerifyCompletion);
}
