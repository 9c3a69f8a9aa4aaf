package com.sysavio.cms.rules.service.category;

public class PackageRetrievalException extends Exception {

	private static final long serialVersionUID = 1L;

	public PackageRetrievalException(String message) {
		super(message);
	}
}
