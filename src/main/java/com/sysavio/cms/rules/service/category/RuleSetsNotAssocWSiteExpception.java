/*
 * Checked exception for a rule set that is not linked to the given site.
 */
package com.sysavio.cms.rules.service.category;

public class RuleSetsNotAssocWSiteExpception extends Exception {

	public RuleSetsNotAssocWSiteExpception(String message) {
		super(message);
	}
}
