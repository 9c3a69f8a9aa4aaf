/*
 * Checked exception that PackageManager throws when no package has the requested name.
 */
package com.sysavio.cms.rules.service.category;

public class PackageRetrievalException extends Exception {

	public PackageRetrievalException(String message) {
		super(message);
	}
}
