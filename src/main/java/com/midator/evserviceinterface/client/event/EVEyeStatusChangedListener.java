/*
 * Callback receiving each eye-status change wrapped as an EVEyeStatusChangedEvent.
 */
package com.midator.evserviceinterface.client.event;

public interface EVEyeStatusChangedListener {
	public void handleEvent(EVEyeStatusChangedEvent event);
}
