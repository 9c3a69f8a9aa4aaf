/*
 * Serializable, JAXB-bound description of one action in a rule: a method name, a list of parameter
 * values, an order number and timestamps. Only actionId is written as an XML attribute. The other
 * properties are nillable elements, so null values are written explicitly as nil instead of being
 * left out.
 */
package com.sysavio.marvin.udt;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="action")
public class TreAction implements Serializable{
	private static final long serialVersionUID = -4963467575846938276L;
	private Integer actionId;
	private String method;
	private List<TreActionParameterValue> params;
	private Integer order;
	private Date createDate;
	private Date updateDate;
	
	public void setMethod(String method) {
		this.method = method;
	}
	
	@XmlElement(nillable=true)
	public String getMethod() {
		return method;
	}
	
	public void setParams(List<TreActionParameterValue> params) {
		this.params = params;
	}
	
	/**
	 * The list is wrapped in a params element, with one param child for each
	 * TreActionParameterValue.
	 */
	@XmlElementWrapper(name="params", nillable=true)
	@XmlElement(name="param", nillable=true)
	public List<TreActionParameterValue> getParams() {
		return params;
	}
	
	public void setActionId(Integer actionId) {
		this.actionId = actionId;
	}
	
	@XmlAttribute
	public Integer getActionId() {
		return actionId;
	}
	
	public void setOrder(Integer order) {
		this.order = order;
	}
	
	@XmlElement(nillable=true)
	public Integer getOrder() {
		return order;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	@XmlElement(nillable=true)
	public Date getCreateDate() {
		return createDate;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	@XmlElement(nillable=true)
	public Date getUpdateDate() {
		return updateDate;
	}
}
