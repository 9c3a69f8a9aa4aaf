/*
 * Stores a value as the bytes Java serialization writes for it, and rebuilds the object from those
 * bytes in toObject.
 */
package com.sysavio.marvin.udt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A parameter value that JAXB cannot bind, carried as its Java-serialized bytes.
 */
public class JGenericType extends GenericType {

	public JGenericType() {
	}

	public JGenericType(Object obj) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		// The object and everything it references must be Serializable, or writeObject throws
		// NotSerializableException.
		oos.writeObject(obj);
		setValue(baos.toByteArray());
	}

	@Override
	public Object toObject() throws Exception {
		return new ObjectInputStream(new ByteArrayInputStream((byte[]) getValue())).readObject();
	}
}
