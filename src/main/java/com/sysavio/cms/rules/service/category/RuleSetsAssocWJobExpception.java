package com.sysavio.cms.rules.service.category;

public class RuleSetsAssocWJobExpception extends Exception {

	private static final long serialVersionUID = 1L;

	public RuleSetsAssocWJobExpception(String message) {
		super(message);
	}
}
