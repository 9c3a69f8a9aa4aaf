/*
 * Checked exception that RuleManager throws when an event name matches no TreEvent constant.
 */
package com.sysavio.cms.rules.service.category;

public class EventRetrivalException extends Exception {

	public EventRetrivalException(String message) {
		super(message);
	}
}
