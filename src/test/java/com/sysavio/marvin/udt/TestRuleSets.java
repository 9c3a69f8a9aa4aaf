package com.sysavio.marvin.udt;

import com.ericsson.cms.sites.core.entities.Site;
import com.sysavio.cms.titlefilter.TreExpNode;
import com.sysavio.cms.titlefilter.TreTitleFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

/**
 * Rule sets for the tests: a filter on the name, a standard rule whose conditions
 * want country SE and a genre other than news, and whose actions set the genre to
 * drama (literal) and copy the name into the country (non-literal).
 */
public class TestRuleSets {

	public static TreExpNode node(String operator, TreExpNode... children) {
		TreExpNode node = new TreExpNode(operator, null, null);
		node.setChildren(new ArrayList<>(Arrays.asList(children)));
		return node;
	}

	public static TreAction action(String method, TreActionParameterValue... params) {
		TreAction action = new TreAction();
		action.setMethod(method);
		action.setParams(new ArrayList<>(Arrays.asList(params)));
		return action;
	}

	public static TreRuleSet ruleSet(String ruleName, String packageName, Integer... siteIds) throws IOException {
		TreRuleSet set = new TreRuleSet();
		set.setRuleName(ruleName);
		set.setTpackage(new TrePackage(packageName));
		set.setEnabled(true);
		set.setRunOnGlobal(siteIds.length == 0);
		set.setEvents(EnumSet.of(TreEvent.CREATE));
		set.setSites(new HashSet<Site>());
		for (Integer siteId : siteIds) {
			set.getSites().add(new Site(siteId));
		}
		TreTitleFilter filter = new TreTitleFilter();
		filter.setRoot(new TreExpNode("CONTAINS", "name", "a"));
		set.setFilter(filter);
		TreStandardRule rule = new TreStandardRule();
		rule.setConditions(node("AND", new TreExpNode("EQUALS", "country", "SE"),
				node("NOT", new TreExpNode("EQUALS", "genre", "news"))));
		rule.setActions(new ArrayList<>(Arrays.asList(
				action("setGenre", new TreActionParameterValue("genre", "drama", true)),
				action("setCountry", new TreActionParameterValue("country", "name", false)))));
		List<TreRule> rules = new ArrayList<>();
		rules.add(rule);
		set.setRules(rules);
		return set;
	}
}
