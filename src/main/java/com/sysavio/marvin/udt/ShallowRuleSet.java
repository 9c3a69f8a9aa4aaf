package com.sysavio.marvin.udt;

import java.io.Serializable;

public class ShallowRuleSet implements Serializable {

	private static final long serialVersionUID = 1L;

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
