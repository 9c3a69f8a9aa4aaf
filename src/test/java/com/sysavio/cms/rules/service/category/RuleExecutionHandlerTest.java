/*
 * Checks RuleExecutionHandler end to end in the embedded container. Rule sets are built with
 * TestRuleSets.ruleSet, saved, and run against titles named Heat that differ in genre and country.
 * The assertions cover actions, skipped rule sets, targeted sites, template names, event and site
 * selection, and merged custom results.
 */
package com.sysavio.cms.rules.service.category;

import static com.sysavio.marvin.udt.TestRuleSets.ruleSet;
import static com.sysavio.marvin.udt.TrePackage.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.sysavio.marvin.udt.*;
import com.sysavio.watchpoint.pmm.entities.Title;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class RuleExecutionHandlerTest extends ContainerTest {

	private static Title title(String genre, String country) {
		Title title = new Title();
		title.setName("Heat");
		title.setGenre(genre);
		title.setCountry(country);
		return title;
	}

	/**
	 * Custom rule that always fires; it reports its first parameter's value as a message and
	 * records a VALIDATION run.
	 */
	public static class Tagger implements ICustomRule {
		@Override
		public RuleResults execute(Title title, List<TreCustomRuleParameter> parameters) {
			RuleResults results = new RuleResults(title, true);
			results.getMessages().add(new ActionMessage(parameters.get(0).getValue()));
			results.addRuleTypeRun(new TrePackage(VALIDATION));
			return results;
		}
	}

	@Test
	public void packageRunCallsActionsWithLiteralAndTitleValues() throws Exception {
		TreRuleSet set = ruleSet("copy", NORMALIZATION, 1);
		TreAction copy = new TreAction();
		copy.setMethod("setCountry");
		// The expected country=Heat shows that this value is read as the title's name property.
		copy.setParams(asList(new TreActionParameterValue("c", "name", false)));
		set.getRules().get(0).getActions().add(copy);
		save(set);
		RuleResults results = handler.runRuler(title("film", "SE"), new TrePackage(NORMALIZATION));
		assertEquals("Title[name=Heat, genre=drama, country=Heat] [copy]", results.toString());
		assertTrue(results.isModified());
		assertTrue(results.ranRuleType(NORMALIZATION));
	}

	@Test
	public void validateSkipsDisabledAndFilteredRuleSetsAndFailedConditions() throws Exception {
		TreRuleSet off = ruleSet("off", VALIDATION, 2);
		off.setEnabled(false);
		save(off);
		save(ruleSet("on", VALIDATION, 2));
		assertEquals("[on]", handler.runValidateRuler(title("film", "SE")).getMessages().toString());
		// No set passes for DK, so not even the VALIDATION run is recorded.
		assertFalse(handler.runValidateRuler(title("film", "DK")).ranRuleType(VALIDATION));
		// tv passes the filter but no rule fires, so the run is recorded with no messages and no
		// change.
		RuleResults results = handler.runValidateRuler(title("tv", "SE"));
		assertTrue(results.ranRuleType(VALIDATION));
		assertEquals("Title[name=Heat, genre=tv, country=SE] []", results.toString());
		assertFalse(results.isModified());
	}

	@Test
	public void targetedSitesAreThoseOfFiredRuleSets() throws Exception {
		save(ruleSet("fired", TARGETING, 5, 6));
		TreRuleSet filtered = ruleSet("filtered", TARGETING, 7);
		// With the filter value DK this set rejects the SE title, so site 7 is left out.
		filtered.getFilter().getRoot().setValue("DK");
		save(filtered);
		assertEquals(new HashSet<>(asList(5, 6)), handler.getTargetedSites(title("film", "SE")));
	}

	@Test
	public void processContentNamesTemplates() throws Exception {
		save(ruleSet("template", PROCESSING, 8));
		// PROCESSING sets add their names as template names.
		assertTrue(handler.runProcessContentRuler(title("film", "SE")).ranContentProcessingTemplate());
	}

	@Test
	public void eventAndSiteRunsChooseTheirRuleSets() throws Exception {
		TreRuleSet set = ruleSet("updated", TARGETING, 9);
		set.setEvents(EnumSet.of(TreEvent.UPDATE));
		set.getFilter().getRoot().setValue("FI");
		save(set);
		// The set is found by its UPDATE event, then by its site id 9.
		assertEquals("[updated]", handler.runRuler(title("film", "FI"), TreEvent.UPDATE).getMessages().toString());
		assertEquals("[updated]", handler.runRuler(title("film", "FI"), asList(9)).getMessages().toString());
	}

	@Test
	public void customRuleResultsAreMerged() throws Exception {
		TreCustomRule rule = new TreCustomRule();
		rule.setClassName(Tagger.class.getName());
		rule.setParameters(asList(new TreCustomRuleParameter("message", "tagged")));
		TreRuleSet set = ruleSet("custom", TARGETING, 3);
		set.setRules(asList((TreRule) rule));
		set.getFilter().getRoot().setValue("NO");
		save(set);
		// The collection overload skips the database lookup.
		RuleResults results = handler.runRuler(title("news", "NO"), asList(set));
		assertEquals("[tagged, custom]", results.getMessages().toString());
		// VALIDATION comes from the merged Tagger results, even though the set is TARGETING.
		assertTrue(results.isModified() && results.ranRuleType(VALIDATION));
	}
}
