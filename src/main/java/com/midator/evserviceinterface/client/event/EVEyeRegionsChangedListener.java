/*
 * Callback receiving eye-region changes wrapped as EVEyeRegionsChangedEvent objects.
 */
package com.midator.evserviceinterface.client.event;

public interface EVEyeRegionsChangedListener {
	public void handleEvent(EVEyeRegionsChangedEvent event);
}
