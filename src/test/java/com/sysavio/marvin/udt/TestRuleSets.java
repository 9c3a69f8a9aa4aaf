/*
 * Builds test rule sets by loading a sample XML resource with JAXB and overriding its name,
 * package and sites, and turns rule sets back into XML text.
 */
package com.sysavio.marvin.udt;

import com.ericsson.cms.sites.core.entities.Site;

import java.io.StringWriter;

import javax.xml.bind.JAXB;

public class TestRuleSets {

	public static TreRuleSet ruleSet(String ruleName, String packageName, Integer... siteIds) throws Exception {
		TreRuleSet set = JAXB.unmarshal(TestRuleSets.class.getResource("/sample-ruleset.xml"), TreRuleSet.class);
		set.setRuleName(ruleName);
		set.getTpackage().setName(packageName);
		// Passing no site ids marks the set global.
		set.setRunOnGlobal(siteIds.length == 0);
		// Clears the sample's own sites so only the given ids remain.
		set.getSites().clear();
		for (Integer siteId : siteIds) {
			set.getSites().add(new Site(siteId));
		}
		return set;
	}

	public static String xml(TreRuleSet set) {
		StringWriter xml = new StringWriter();
		JAXB.marshal(set, xml);
		return xml.toString();
	}
}
