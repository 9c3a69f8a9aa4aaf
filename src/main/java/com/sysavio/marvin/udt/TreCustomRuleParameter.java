/*
 * String key/value pair attached to a TreCustomRule. Its parameterId is written as an XML
 * attribute, and key and value are written as nillable elements.
 */
package com.sysavio.marvin.udt;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="customRuleParameter")
public class TreCustomRuleParameter implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer parameterId;
	
	private String key;
	
	private String value;
	
	private Integer order;
	
	public TreCustomRuleParameter() {
		super();
	}
	
	/**
	 * Leaves parameterId null; only key and value are set here.
	 */
	public TreCustomRuleParameter(String key,String value) {
		setKey(key);
		setValue(value);
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	@XmlElement(nillable=true)
	public String getValue() {
		return value;
	}

	public void setParameterId(Integer parameterId) {
		this.parameterId = parameterId;
	}
	
	@XmlAttribute
	public Integer getParameterId() {
		return parameterId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(nillable=true)
	public String getKey() {
		return key;
	}
}
