/*
 * Checked exception with only the default constructor, so it has no message.
 */
package com.sysavio.cms.rules.service.category;

public class RuleSetsAssocWJobExpception extends Exception {
}
