/*
 * Holds one named parameter value for an action and stores the value as a Blob of Java-serialized
 * bytes, so any Serializable object can be kept. setValueAsObject serializes into the Blob and
 * getValueAsObject reads it back. XML output skips the raw Blob and instead exposes the
 * deserialized object through TreActionParameterValueValueXmlAdapter.
 */
package com.sysavio.marvin.udt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.hibernate.Hibernate;

@XmlRootElement(name="actionParameterValue")
@XmlSeeAlso({GenericType.class,JGenericType.class})
public class TreActionParameterValue implements Serializable {
	private static final long serialVersionUID = 9185053015578608441L;

	private Integer valueId;
	
	private String name;

	private Blob value;
	
	private Boolean isLiteral;
											
	private Date createDate;
	
	private Date updateDate;
	
	public TreActionParameterValue() {
	}
	
	// Can throw IOException from serialization, for example NotSerializableException when value
	// does not implement Serializable.
	public TreActionParameterValue(String name,Object value,boolean isLiteral) throws IOException {
		setName(name);
		setValueAsObject(value);
		setIsLiteral(isLiteral);
	}
	
	public void setValue(Blob value) {
		this.value = value;
	}
	
	// Kept out of XML so the binary form never appears there; getValueAsObject carries the value
	// instead.
	@XmlTransient
	public Blob getValue() {
		return value;
	}
	
	public void setValueAsObject(Object obj) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
		// Hibernate.createBlob wraps the serialized bytes in a Blob held by this object.
		this.value = Hibernate.createBlob(baos.toByteArray());
	}
	
	@XmlElement(name="value",nillable=true)
	@XmlJavaTypeAdapter(TreActionParameterValueValueXmlAdapter.class)
	public Object getValueAsObject() {
		// Any failure makes this return null instead of throwing, including an unset value or a
		// class that cannot be found while reading.
		try (ObjectInputStream ois = new ObjectInputStream(this.value.getBinaryStream())) {
			return ois.readObject();	            				
		}
        catch(Exception e) {
				return null;
		}	
	}
	
	public void setIsLiteral(Boolean isLiteral) {
		this.isLiteral = isLiteral;
	}
	
	@XmlElement(nillable=true)
	public Boolean getIsLiteral() {
		return isLiteral;
	}
	
	public void setValueId(Integer valueId) {
		this.valueId = valueId;
	}
	
	@XmlAttribute
	public Integer getValueId() {
		return valueId;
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
	public void setName(String name) {
		this.name = name;
	}
	@XmlElement(nillable=true)
	public String getName() {
		return name;
	}
	
	
}
