/*
 * Id and name of a rule set, built by RuleManager's HQL constructor expression.
 */
package com.sysavio.marvin.udt;

public class ShallowRuleSet {

	private Integer ruleSetId;

	private String ruleName;

	public ShallowRuleSet(Integer ruleSetId, String ruleName) {
		this.ruleSetId = ruleSetId;
		this.ruleName = ruleName;
	}

	public Integer getRuleSetId() {
		return ruleSetId;
	}

	public String getRuleName() {
		return ruleName;
	}
}
