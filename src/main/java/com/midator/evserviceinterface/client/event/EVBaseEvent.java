/*
 * Base for events whose data arrives as a string map; subclasses read values by key.
 */
package com.midator.evserviceinterface.client.event;

import java.math.BigDecimal;
import java.util.Map;

public abstract class EVBaseEvent {
	protected Map<String,String> params;

	public EVBaseEvent(Map<String,String> params) {
		this.params = params;
	}

	public String getParamAsString(String key) {
		return params.get(key);
	}

	public Integer getParamAsInteger(String key) {
		String val = getParamAsString(key);
		// An absent key gives null; non-numeric text makes Integer.valueOf or the BigDecimal
		// constructor throw NumberFormatException.
		return val != null ? Integer.valueOf(val) : null;
	}

	public BigDecimal getParamAsBigDecimal(String key) {
		String val = getParamAsString(key);
		return val != null ? new BigDecimal(val) : null;
	}
}
