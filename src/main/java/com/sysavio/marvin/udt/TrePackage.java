/*
 * Named group of rule sets, bound to XML as a package element that carries only its id and name as
 * attributes. The rule sets, timestamps and version are XmlTransient and stay out of XML. The four
 * string constants are values that RuleResults.ranRuleType can compare against getName.
 */
package com.sysavio.marvin.udt;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name="package")
public class TrePackage implements Serializable {
	
	private static final long serialVersionUID = -4311603874355720231L;
		
	public static final String VALIDATION = "VALIDATION";
	public static final String NORMALIZATION = "NORMALIZATION";
	public static final String TARGETING = "TARGETING";
	public static final String PROCESSING = "PROCESSING";

	private Integer packageId;

	/**
	 * No equals or hashCode is defined, so sets of packages compare by object identity and not by
	 * this name.
	 */
	private String name;

	private List<TreRuleSet> ruleSets;
	
	private Date createDate;
	
	private Date updateDate;
	
	private Integer version;
	
	public TrePackage() {}
	
	/**
	 * Sets only the name; id, version, dates and rule sets stay null.
	 */
	public TrePackage(String name){
		this.name = name;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}
	
	@XmlAttribute
	public Integer getPackageId() {
		return packageId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@XmlAttribute
	public String getName() {
		return name;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@XmlTransient
	public Date getCreateDate() {
		return createDate;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	@XmlTransient
	public Date getUpdateDate() {
		return updateDate;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	@XmlTransient
	public Integer getVersion() {
		return version;
	}
	
	public void setRuleSets(List<TreRuleSet> ruleSets) {
		this.ruleSets = ruleSets;
	}
	
	@XmlTransient
	public List<TreRuleSet> getRuleSets() {
		return ruleSets;
	}
	
}
