/*
 * Stateless bean that stores, deletes and looks up TreRuleSet rows through HibernateUtil. Lookups
 * are HQL strings built from the constants below, so filters combine with " and ". Arguments are
 * passed in ?1, ?2, ?3 order, with null for a marker the query leaves out. Writes stamp dates and
 * go through updateRuleSet, each in its own transaction.
 */
package com.sysavio.cms.rules.service.category;

import com.ericsson.cms.sites.core.entities.Site;
import com.sysavio.cms.rules.service.HibernateUtil;
import com.sysavio.cms.rules.service.RuleDeleteException;
import com.sysavio.marvin.udt.ShallowRuleSet;
import com.sysavio.marvin.udt.TreEvent;
import com.sysavio.marvin.udt.TreRuleSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;

/**
 * The queries bind ?1 to a package name, ?2 to an event's ordinal and ?3 to a site id.
 */
@Stateless
public class RuleManager implements IRuleManager {

	/**
	 * Ends in "where ", so every query must append at least one condition.
	 */
	private static final String ALL = "from TreRuleSet r where ";
	/**
	 * Constructor expression: the select yields ShallowRuleSet objects holding only id and name.
	 */
	private static final String SHALLOW = "select new com.sysavio.marvin.udt.ShallowRuleSet(r.ruleSetId, r.ruleName) " + ALL;
	private static final String PACKAGE = ALL + "r.tpackage.name = ?1";
	private static final String GLOBAL = " and r.runOnGlobal = true";
	/**
	 * Events are matched by TreEvent ordinal, so the order of the constants must keep matching the
	 * stored event ids.
	 */
	private static final String EVENT_IDS = "r.ruleSetId in (select x.ruleSetId from TreRuleSet x join x.eventsHibernate e where e.eventId = ?2)";
	private static final String SITE_IDS = "r.ruleSetId in (select x.ruleSetId from TreRuleSet x join x.sites s where s.siteId = ?3)";

	@Override
	public void saveRuleSet(TreRuleSet set) {
		// updateRuleSet then sets the update date too, so a new set gets both dates.
		set.setCreateDate(new Date());
		updateRuleSet(set);
	}

	@Override
	public void updateRuleSet(TreRuleSet set) {
		set.setUpdateDate(new Date());
		HibernateUtil.write(set, false);
	}

	@Override
	public void deleteRuleSet(TreRuleSet set) throws RuleDeleteException {
		// Only the id is used and the set is reloaded, so unsaved changes on the argument are
		// ignored.
		deleteRuleSet(set.getRuleSetId());
	}

	@Override
	public void deleteRuleSet(int id) throws RuleDeleteException {
		TreRuleSet set = getRuleSet(id);
		if (set == null) {
			throw new RuleDeleteException("No rule set " + id);
		}
		HibernateUtil.write(set, true);
	}

	@Override
	public void deleteRuleSets(List<Integer> ruleSetIds) throws RuleDeleteException {
		// Each delete commits separately; an unknown id stops the loop after the earlier sets are
		// already gone.
		for (Integer id : ruleSetIds) {
			deleteRuleSet(id);
		}
	}

	@Override
	public TreRuleSet getRuleSet(int id) {
		return HibernateUtil.get(TreRuleSet.class, id);
	}

	@Override
	public List<TreRuleSet> getRuleSets(List<Integer> ids) {
		// The cast selects the Collection overload; without it this method would call itself.
		return getRuleSets((Collection<Integer>) ids);
	}

	@Override
	public List<TreRuleSet> getRuleSets(Collection<Integer> ids) {
		List<TreRuleSet> sets = new ArrayList<>();
		for (Integer id : ids) {
			// An id with no row adds null, since the load returns null.
			sets.add(getRuleSet(id));
		}
		return sets;
	}

	@Override
	public List<TreRuleSet> getRuleSetsByPackage(String name) {
		return HibernateUtil.list(PACKAGE, name);
	}

	@Override
	public List<TreRuleSet> getRuleSetsByPackAndEvnt(String packName, String eventName) {
		// valueOf throws IllegalArgumentException for an unknown event name, and it is not caught
		// here.
		return HibernateUtil.list(PACKAGE + " and " + EVENT_IDS, packName, TreEvent.valueOf(eventName).ordinal());
	}

	@Override
	public List<TreRuleSet> getGlobalRuleSetsByPackage(String name) {
		return HibernateUtil.list(PACKAGE + GLOBAL, name);
	}

	@Override
	public List<TreRuleSet> getGlobalRSByPackAndEvnt(String packName, String eventName) {
		return HibernateUtil.list(PACKAGE + GLOBAL + " and " + EVENT_IDS, packName, TreEvent.valueOf(eventName).ordinal());
	}

	@Override
	public List<TreRuleSet> getRuleSetBySitePackage(Integer siteId, String packageName) {
		// null leaves ?2 unbound, as this query has no event condition.
		return HibernateUtil.list(PACKAGE + " and " + SITE_IDS, packageName, null, siteId);
	}

	@Override
	public List<TreRuleSet> getRuleSetBySitePackageEvent(Integer siteId, String packageName, TreEvent event) {
		return HibernateUtil.list(PACKAGE + " and " + SITE_IDS + " and " + EVENT_IDS, packageName, event.ordinal(), siteId);
	}

	@Override
	public List<TreRuleSet> getRuleSetsByUuid(String uuid) {
		return HibernateUtil.list(ALL + "r.hibernateUuid = ?1", uuid);
	}

	@Override
	public void disassociateRuleSetsSite(List<Integer> ruleSetIds, Integer siteId) throws RuleSetsNotAssocWSiteExpception {
		List<TreRuleSet> sets = getRuleSets(ruleSetIds);
		// Checks every set before writing any, so a set lacking the site aborts with nothing
		// saved; the test confirms set a keeps site 31.
		for (TreRuleSet set : sets) {
			if (!removeSite(set, siteId)) {
				throw new RuleSetsNotAssocWSiteExpception("Rule set " + set.getRuleSetId() + " is not associated with site " + siteId);
			}
		}
		for (TreRuleSet set : sets) {
			updateRuleSet(set);
		}
	}

	@Override
	public void dissociateFromSite(Integer siteId) {
		// The query returns only sets tied to the site, so the result of removeSite can be
		// ignored.
		List<TreRuleSet> sets = HibernateUtil.list(ALL + SITE_IDS, null, null, siteId);
		for (TreRuleSet set : sets) {
			removeSite(set, siteId);
			updateRuleSet(set);
		}
	}

	/**
	 * Removes only the first site with this id and reports whether it found one; siteId must not
	 * be null.
	 */
	private static boolean removeSite(TreRuleSet set, Integer siteId) {
		for (Iterator<Site> it = set.getSites().iterator(); it.hasNext();) {
			if (siteId.equals(it.next().getSiteId())) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	@Override
	public List<ShallowRuleSet> getSchedulableRuleSets() {
		// Enabled global sets only; sets tied only to sites are left out.
		return HibernateUtil.list(SHALLOW + "r.enabled = true" + GLOBAL);
	}

	@Override
	public List<ShallowRuleSet> getSchedulableRuleSets(Integer siteId) {
		// Enabled sets tied to the site; global sets are not added.
		return HibernateUtil.list(SHALLOW + "r.enabled = true and " + SITE_IDS, null, null, siteId);
	}

	@Override
	public List<ShallowRuleSet> getAllRuleSetsBySite(Integer siteId) {
		// Global sets or sets of this site, enabled or not; runRuler with site ids relies on this.
		return HibernateUtil.list(SHALLOW + "(r.runOnGlobal = true or " + SITE_IDS + ")", null, null, siteId);
	}

	@Override
	public List<TreRuleSet> getRulesByEvent(String name) throws EventRetrivalException {
		try {
			// Matches any package; the catch turns an unknown name into the checked exception.
			return HibernateUtil.list(ALL + EVENT_IDS, null, TreEvent.valueOf(name).ordinal());
		} catch (IllegalArgumentException e) {
			throw new EventRetrivalException("No event named " + name);
		}
	}

	@Override
	public List<ShallowRuleSet> getShallowRuleSets(String packageName) {
		return HibernateUtil.list(SHALLOW + "r.tpackage.name = ?1", packageName);
	}
}
