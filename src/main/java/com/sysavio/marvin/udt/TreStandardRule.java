/*
 * Rule variant whose conditions are held in a TreExpNode. Its constructor fixes the rule type to
 * STANDARD_RULE.
 */
package com.sysavio.marvin.udt;

import com.sysavio.cms.titlefilter.TreExpNode;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="standardRule")
public class TreStandardRule extends TreRule {

	private static final long serialVersionUID = 1L;
	
	private TreExpNode conditions;
	
	public TreStandardRule() {
		super();
		setRuleType(TreRule.RuleType.STANDARD_RULE);
	}
	
	public void setConditions(TreExpNode conditions) {
		this.conditions = conditions;
	}
	
	/**
	 * Written as a nillable element, so a rule without conditions is written with an explicit nil.
	 */
	@XmlElement(nillable=true)
	public TreExpNode getConditions() {
		return conditions;
	}

}
