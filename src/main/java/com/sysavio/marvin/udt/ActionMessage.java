package com.sysavio.marvin.udt;

import java.io.Serializable;

public class ActionMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	public ActionMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
