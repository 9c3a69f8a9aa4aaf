package com.sysavio.marvin.udt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sysavio.cms.titlefilter.TreExpNode;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class TreRuleSetXmlTest {

	@Test
	public void ruleSetTravelsThroughXml() throws Exception {
		TreRuleSet set = TestRuleSets.ruleSet("xml", TrePackage.VALIDATION, 7);
		List<String> list = Arrays.asList("a", "b");
		set.getRules().get(0).getActions().add(TestRuleSets.action("setName",
				new TreActionParameterValue("count", 3, true), new TreActionParameterValue("list", list, true)));

		JAXBContext context = JAXBContext.newInstance(TreRuleSet.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(set, xml);
		TreRuleSet read = (TreRuleSet) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

		assertEquals(set.getUuid(), read.getUuid());
		assertEquals("xml", read.getRuleName());
		assertEquals(TrePackage.VALIDATION, read.getTpackage().getName());
		assertEquals(EnumSet.of(TreEvent.CREATE), read.getEvents());
		assertEquals(Integer.valueOf(7), read.getSites().iterator().next().getSiteId());
		assertFalse(read.isRunOnGlobal());
		assertEquals("a", read.getFilter().getRoot().getValue());
		TreStandardRule rule = (TreStandardRule) read.getRules().get(0);
		TreExpNode not = rule.getConditions().getChildren().get(1);
		assertEquals("NOT", not.getOperator());
		assertEquals("genre", not.getChildren().get(0).getProperty());
		List<TreAction> actions = rule.getActions();
		assertEquals("setCountry", actions.get(1).getMethod());
		assertEquals("drama", actions.get(0).getParams().get(0).getValueAsObject());
		assertFalse(actions.get(1).getParams().get(0).getIsLiteral());
		assertEquals(3, actions.get(2).getParams().get(0).getValueAsObject());
		assertEquals(list, actions.get(2).getParams().get(1).getValueAsObject());
	}
}
