package com.sysavio.cms.rules.service.category;

public class EventRetrivalException extends Exception {

	private static final long serialVersionUID = 1L;

	public EventRetrivalException(String message) {
		super(message);
	}
}
