/*
 * JAXB adapter that chooses how a parameter value is written: plain types stay readable, and
 * anything else is serialized.
 */
package com.sysavio.marvin.udt;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class TreActionParameterValueValueXmlAdapter extends XmlAdapter<GenericType, Object> {

	@Override
	public GenericType marshal(Object v) throws Exception {
		if (v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Date) {
			return new GenericType(v);
		}
		// A null value also lands here.
		return new JGenericType(v);
	}

	@Override
	public Object unmarshal(GenericType v) throws Exception {
		return v.toObject();
	}
}
