/*
 * Message text whose toString is the text itself, so a list of messages prints as [on].
 */
package com.sysavio.marvin.udt;

import java.io.Serializable;

public class ActionMessage implements Serializable {

	private String message;

	public ActionMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
