/*
 * Checks PackageManager and RuleManager against the embedded container's database. The tests cover
 * seeded packages and saving, updating and deleting rule sets. They also cover the package, event
 * and site lookups, site dissociation, and the shallow lists. Results are compared by rule-set
 * names.
 */
package com.sysavio.cms.rules.service.category;

import static com.sysavio.marvin.udt.TestRuleSets.ruleSet;
import static com.sysavio.marvin.udt.TrePackage.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.sysavio.cms.rules.service.RuleDeleteException;
import com.sysavio.marvin.udt.*;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class RuleManagerTest extends ContainerTest {

	/**
	 * Sorted names of full or shallow rule sets, so query order does not matter and duplicate
	 * names collapse.
	 */
	private static String names(List<?> sets) {
		TreeSet<String> names = new TreeSet<>();
		for (Object set : sets) {
			names.add(set instanceof TreRuleSet ? ((TreRuleSet) set).getRuleName() : ((ShallowRuleSet) set).getRuleName());
		}
		return names.toString();
	}

	@Test
	public void packagesAreSeededFoundAndUpdated() throws Exception {
		// Expects four packages already present in the database.
		assertEquals(4, packageManager.getPackages().size());
		TrePackage targeting = packageManager.getPackageByNameFirstMatching(TARGETING);
		packageManager.updatePackage(targeting);
		// One update is expected to leave version 1.
		assertEquals(Integer.valueOf(1), packageManager.getPackageById(targeting.getPackageId()).getVersion());
	}

	@Test(expected = PackageRetrievalException.class)
	public void unknownPackageNameIsRefused() throws Exception {
		packageManager.getPackageByNameFirstMatching("NONE");
	}

	@Test
	public void savedRuleSetComesBackWholeAndIsUpdated() throws Exception {
		TreRuleSet set = ruleSet("whole", VALIDATION, 11);
		TreCustomRule custom = new TreCustomRule();
		custom.setParameters(asList(new TreCustomRuleParameter("k", "v")));
		custom.setActions(new ArrayList<TreAction>());
		set.getRules().add(custom);
		save(set);
		TreRuleSet read = ruleManager.getRuleSet(set.getRuleSetId());
		// The stored and reloaded sets are compared through their XML form.
		assertEquals(TestRuleSets.xml(set), TestRuleSets.xml(read));
		read.setRuleName("updated");
		ruleManager.updateRuleSet(read);
		assertEquals("updated", ruleManager.getRuleSet(set.getRuleSetId()).getRuleName());
	}

	@Test
	public void ruleSetsAreDeletedBySetIdAndIds() throws Exception {
		ruleManager.deleteRuleSet(save(ruleSet("a", VALIDATION, 12)));
		ruleManager.deleteRuleSet(save(ruleSet("b", VALIDATION, 12)).getRuleSetId());
		ruleManager.deleteRuleSets(asList(save(ruleSet("c", VALIDATION, 12)).getRuleSetId()));
		// All three delete paths leave nothing at site 12.
		assertEquals("[]", names(ruleManager.getRuleSetBySitePackage(12, VALIDATION)));
	}

	@Test(expected = RuleDeleteException.class)
	public void unknownRuleSetIsNotDeleted() throws Exception {
		ruleManager.deleteRuleSet(-1);
	}

	@Test
	public void ruleSetsAreLookedUp() throws Exception {
		// Saved without site ids; the lookups below treat it as the global set.
		save(ruleSet("global", TARGETING));
		TreRuleSet site = ruleSet("site", TARGETING, 21);
		site.setEvents(EnumSet.of(TreEvent.UPDATE));
		save(site);
		assertEquals("[global, site]", names(ruleManager.getRuleSetsByPackage(TARGETING)));
		// global matches CREATE and site only UPDATE, so only global is found.
		assertEquals("[global]", names(ruleManager.getRuleSetsByPackAndEvnt(TARGETING, "CREATE")));
		assertEquals("[global]", names(ruleManager.getGlobalRuleSetsByPackage(TARGETING)));
		assertEquals("[]", names(ruleManager.getGlobalRSByPackAndEvnt(TARGETING, "UPDATE")));
		assertEquals("[site]", names(ruleManager.getRuleSetBySitePackage(21, TARGETING)));
		assertEquals("[site]", names(ruleManager.getRuleSetBySitePackageEvent(21, TARGETING, TreEvent.UPDATE)));
		assertEquals("[]", names(ruleManager.getRuleSetBySitePackageEvent(21, TARGETING, TreEvent.CREATE)));
		// The stored uuid finds the set with no package condition.
		assertEquals("[site]", names(ruleManager.getRuleSetsByUuid(site.getUuid().toString())));
		// Looked up by event alone, in any package.
		assertEquals("[site]", names(ruleManager.getRulesByEvent("UPDATE")));
	}

	@Test(expected = EventRetrivalException.class)
	public void unknownEventIsRefused() throws Exception {
		ruleManager.getRulesByEvent("DELETE");
	}

	@Test
	public void ruleSetsAreDisassociatedFromSites() throws Exception {
		TreRuleSet a = save(ruleSet("a", NORMALIZATION, 31, 32));
		TreRuleSet b = save(ruleSet("b", NORMALIZATION, 32));
		try {
			ruleManager.disassociateRuleSetsSite(asList(a.getRuleSetId(), b.getRuleSetId()), 31);
			// Set b is not at site 31, so this call must throw.
			fail();
		} catch (RuleSetsNotAssocWSiteExpception e) {
			// Nothing was written, so set a keeps site 31.
			assertEquals("[a]", names(ruleManager.getRuleSetBySitePackage(31, NORMALIZATION)));
		}
		ruleManager.disassociateRuleSetsSite(asList(a.getRuleSetId()), 31);
		assertEquals("[]", names(ruleManager.getRuleSetBySitePackage(31, NORMALIZATION)));
		// Removes site 32 from every set that has it, here a and b.
		ruleManager.dissociateFromSite(32);
		assertEquals("[]", names(ruleManager.getRuleSetBySitePackage(32, NORMALIZATION)));
	}

	@Test
	public void shallowListsAreChosen() throws Exception {
		save(ruleSet("global", PROCESSING));
		save(ruleSet("site", PROCESSING, 41));
		TreRuleSet off = ruleSet("off", PROCESSING, 41);
		off.setEnabled(false);
		save(off);
		// Only enabled global sets, so site is left out.
		assertEquals("[global]", names(ruleManager.getSchedulableRuleSets()));
		// Enabled sets of the site; off and global are left out.
		assertEquals("[site]", names(ruleManager.getSchedulableRuleSets(41)));
		// Includes the disabled set and the global one.
		assertEquals("[global, off, site]", names(ruleManager.getAllRuleSetsBySite(41)));
		// Every set of the package, enabled or not.
		assertEquals("[global, off, site]", names(ruleManager.getShallowRuleSets(PROCESSING)));
	}
}
