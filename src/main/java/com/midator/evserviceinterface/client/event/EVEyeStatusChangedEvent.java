/*
 * Wraps an event map and exposes its integer "status" parameter as an EVEnums.EyeStatus.
 */
package com.midator.evserviceinterface.client.event;

import com.midator.evserviceinterface.constants.EVEnums;

import java.util.Map;

public class EVEyeStatusChangedEvent extends EVBaseEvent {
	public EVEyeStatusChangedEvent(Map<String,String> params) {
		super(params);
	}

	public EVEnums.EyeStatus getEyeStatus() {
		// A missing status yields null; non-numeric text throws NumberFormatException.
		Integer eyeStatusCode = getParamAsInteger("status");
		return (eyeStatusCode != null ? EVEnums.EyeStatus.valueByCode(eyeStatusCode) : null);
	}
}
