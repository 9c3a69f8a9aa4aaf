/*
 * Rule variant that holds a class name and a list of TreCustomRuleParameter entries. Its
 * constructor fixes the rule type to CUSTOME_RULE.
 */
package com.sysavio.marvin.udt;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="customRule")
public class TreCustomRule extends TreRule {

	private static final long serialVersionUID = 1L;
	
	private String className;
	private List<TreCustomRuleParameter> parameters;
	
	public TreCustomRule() {
		super();
		setRuleType(TreRule.RuleType.CUSTOME_RULE);
	}
	
	public void setClassName(String className) {
		this.className = className;
	}

	@XmlElement(nillable=true)
	public String getClassName() {
		return className;
	}

	public void setParameters(List<TreCustomRuleParameter> parameters) {
		this.parameters = parameters;
	}

	/**
	 * The parameters are wrapped in a customRuleParameters element, with one customRuleParameter
	 * child each.
	 */
	@XmlElementWrapper(name="customRuleParameters", nillable=true)
	@XmlElement(name="customRuleParameter", nillable=true)
	public List<TreCustomRuleParameter> getParameters() {
		return parameters;
	}
	
	
	
}
