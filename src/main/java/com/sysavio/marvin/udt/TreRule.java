/*
 * Abstract base for rules, holding an id, a list of actions, a rule type, timestamps and a
 * version. TreStandardRule and TreCustomRule set the type in their constructors through the
 * protected setter. XmlSeeAlso registers both subclasses with JAXB, so a rule list can hold either
 * kind.
 */
package com.sysavio.marvin.udt;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({TreStandardRule.class,TreCustomRule.class})
public abstract class TreRule implements Serializable  {

	private static final long serialVersionUID = -4033407941523059683L;
	
	private Integer ruleId;
	
	private List<TreAction> actions;
	
	private RuleType ruleType;
	
	private Date createDate;
	private Date updateDate;

	
	private Integer version;

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	@XmlElement
	public Date getCreateDate() {
		return createDate;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	@XmlElement
	public Date getUpdateDate() {
		return updateDate;
	}
	
	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}
	
	@XmlAttribute
	public Integer getRuleId() {
		return ruleId;
	}
	
	public void setVersion(Integer version) {
		this.version = version;
	}
	
	@XmlElement
	public Integer getVersion() {
		return version;
	}
	
	public void setActions(List<TreAction> actions) {
		this.actions = actions;
	}
	
	@XmlElementWrapper(name="actions", nillable=true)
	@XmlElement(name="action", nillable=true)
	public List<TreAction> getActions() {
		return actions;
	}

	// Protected so that only subclasses choose the type; there is no public setter for it.
	protected void setRuleType(RuleType ruleType){
		this.ruleType = ruleType;
	}
	
	@XmlElement(nillable=true)
	public RuleType getRuleType(){
		return this.ruleType;
	}
	
	// Each constant carries a short key, SR or CR, which lookUp uses to map a key string back to a
	// constant.
	public enum RuleType{
		STANDARD_RULE("SR"),
		CUSTOME_RULE("CR");
		
		public void setKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}

		private String key;
		
		RuleType(String key) {
			this.setKey(key);
		}
		
		/**
		 * Scans every constant for an equal key. Any key that matches none, null included, falls
		 * back to STANDARD_RULE, so lookUp("CR") gives CUSTOME_RULE while lookUp("X") gives
		 * STANDARD_RULE.
		 */
		public static RuleType lookUp(String key){
			for(RuleType rt: RuleType.values()){
				if(rt.key.equals(key)){
					return rt;
				} 
			}
			return RuleType.STANDARD_RULE;
		}
		
	}
}
