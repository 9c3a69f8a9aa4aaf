package com.sysavio.cms.rules.service;

public class RuleDeleteException extends Exception {

	private static final long serialVersionUID = 1L;

	public RuleDeleteException(String message) {
		super(message);
	}
}
