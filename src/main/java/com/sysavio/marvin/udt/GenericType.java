/*
 * Holds one parameter value; toObject returns it unchanged, except that an XMLGregorianCalendar
 * becomes a java.util.Date.
 */
package com.sysavio.marvin.udt;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A parameter value that JAXB binds, written with its xsi:type.
 */
public class GenericType {

	private Object value;

	public GenericType() {
	}

	public GenericType(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * JGenericType overrides this to deserialize its bytes.
	 */
	public Object toObject() throws Exception {
		if (value instanceof XMLGregorianCalendar) {
			return ((XMLGregorianCalendar) value).toGregorianCalendar().getTime();
		}
		return value;
	}
}
