package com.sysavio.cms.rules.service.category;

public class RuleSetsNotAssocWSiteExpception extends Exception {

	private static final long serialVersionUID = 1L;

	public RuleSetsNotAssocWSiteExpception(String message) {
		super(message);
	}
}
