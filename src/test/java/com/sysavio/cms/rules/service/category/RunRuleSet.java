/*
 * Command-line runner that reads a rule set from an XML file and fills a Title from property=value
 * arguments. It saves the set in the embedded container, runs the set's package on the title, and
 * prints the results and the changed title.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.marvin.udt.RuleResults;
import com.sysavio.marvin.udt.TreRuleSet;
import com.sysavio.watchpoint.pmm.entities.Title;

import java.beans.PropertyDescriptor;
import java.io.File;

import javax.xml.bind.JAXB;

/**
 * The example caller: RunRuleSet RULESET.xml [property=value ...]
 */
public class RunRuleSet extends ContainerTest {

	public static void main(String[] args) throws Exception {
		TreRuleSet set = JAXB.unmarshal(new File(args[0]), TreRuleSet.class);
		Title title = new Title();
		for (int i = 1; i < args.length; i++) {
			// The limit of 2 keeps any further = in the value; the value goes in as a String, so
			// the setter must take one.
			String[] pair = args[i].split("=", 2);
			new PropertyDescriptor(pair[0], Title.class).getWriteMethod().invoke(title, pair[1]);
		}
		RunRuleSet caller = new RunRuleSet();
		caller.inject();
		try {
			RuleResults results = caller.handler.runRuler(title, caller.save(set).getTpackage());
			System.out.println("results: " + results + "\nsite ids: " + results.getSiteIds()
					+ "\ntemplate names: " + results.getTemplateNames() + "\ntitle: " + title);
		} finally {
			stop();
		}
	}
}
