/*
 * Checks that a rule set survives a JAXB round trip. It adds typed action parameters, then
 * marshals, unmarshals and marshals again, and compares both XML texts and the values read back.
 */
package com.sysavio.marvin.udt;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXB;

import org.junit.Test;

public class TreRuleSetXmlTest {

	@Test
	public void ruleSetTravelsThroughXml() throws Exception {
		TreRuleSet set = TestRuleSets.ruleSet("xml", TrePackage.VALIDATION, 7);
		List<TreActionParameterValue> params = set.getRules().get(0).getActions().get(0).getParams();
		params.add(new TreActionParameterValue("count", 3, true));
		params.add(new TreActionParameterValue("list", asList("a", "b"), true));
		String xml = TestRuleSets.xml(set);
		TreRuleSet read = JAXB.unmarshal(new StringReader(xml), TreRuleSet.class);
		assertEquals(xml, TestRuleSets.xml(read));
		params = read.getRules().get(0).getActions().get(0).getParams();
		// Indices 1 and 2 assume the sample action already holds one parameter, so the added
		// integer and list come back after it.
		assertEquals(3, params.get(1).getValueAsObject());
		assertEquals(asList("a", "b"), params.get(2).getValueAsObject());
		// An empty rule set must also marshal without throwing.
		TestRuleSets.xml(new TreRuleSet());
	}
}
