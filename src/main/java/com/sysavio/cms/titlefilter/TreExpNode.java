/*
 * Evaluates a tree of conditions against a Title. Branch nodes combine their children's results
 * recursively. Leaf nodes read a named Title property as a string through readProperty and compare
 * it with the stored value. RuleExecutionHandler also uses readProperty to resolve action
 * parameters.
 */
package com.sysavio.cms.titlefilter;

import com.sysavio.watchpoint.pmm.entities.Title;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A condition on a Title: AND, OR, NOT over its children, or EQUALS, CONTAINS on a property.
 */
public class TreExpNode implements Serializable {

	private Integer nodeId;

	private String operator;

	private String property;

	private String value;

	private List<TreExpNode> children;

	public TreExpNode() {
	}

	public TreExpNode(String operator, String property, String value) {
		this.operator = operator;
		this.property = property;
		this.value = value;
	}

	public boolean evaluate(Title title) {
		// A null operator makes the string switch throw NullPointerException.
		switch (operator) {
		case "AND":
			// An empty list gives true here and false for OR; a null list throws.
			for (TreExpNode child : children) {
				if (!child.evaluate(title)) {
					return false;
				}
			}
			return true;
		case "OR":
			for (TreExpNode child : children) {
				if (child.evaluate(title)) {
					return true;
				}
			}
			return false;
		case "NOT":
			// Only the first child is used.
			return !children.get(0).evaluate(title);
		case "EQUALS":
			// Null equals null, so an unset property matches a null value.
			return Objects.equals(readProperty(title, property), value);
		case "CONTAINS":
			String actual = readProperty(title, property);
			// An unset property contains nothing.
			return actual != null && actual.contains(value);
		default:
			throw new IllegalArgumentException("Unknown operator " + operator);
		}
	}

	public static String readProperty(Title title, String name) {
		try {
			// The property needs a JavaBeans getter and setter, so "country" reads getCountry();
			// the result is turned into a string with toString.
			Object result = new PropertyDescriptor(name, Title.class).getReadMethod().invoke(title);
			return result == null ? null : result.toString();
		} catch (Exception e) {
			// Any failure, a missing property included, becomes an unchecked
			// IllegalArgumentException.
			throw new IllegalArgumentException("Cannot read property " + name, e);
		}
	}

	public Integer getNodeId() {
		return nodeId;
	}

	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<TreExpNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreExpNode> children) {
		this.children = children;
	}
}
