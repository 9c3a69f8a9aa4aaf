/*
 * Checked exception that RuleManager throws when no rule set has the id to delete.
 */
package com.sysavio.cms.rules.service;

public class RuleDeleteException extends Exception {

	public RuleDeleteException(String message) {
		super(message);
	}
}
