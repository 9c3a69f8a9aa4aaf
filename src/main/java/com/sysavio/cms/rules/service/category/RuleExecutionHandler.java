/*
 * Runs stored rule sets against a Title and gathers the outcome in one RuleResults. Each public
 * entry point only chooses the sets, by event, package, both or site ids, through IRuleManager,
 * then hands them to the collection overload. That overload keeps enabled sets whose filter
 * accepts the title and runs their rules. For each set whose rules fired, it records messages,
 * site ids and template names.
 */
package com.sysavio.cms.rules.service.category;

import com.ericsson.cms.sites.core.entities.Site;
import com.sysavio.cms.titlefilter.TreExpNode;
import com.sysavio.marvin.udt.ActionMessage;
import com.sysavio.marvin.udt.RuleResults;
import com.sysavio.marvin.udt.ShallowRuleSet;
import com.sysavio.marvin.udt.TreAction;
import com.sysavio.marvin.udt.TreActionParameterValue;
import com.sysavio.marvin.udt.TreCustomRule;
import com.sysavio.marvin.udt.TreEvent;
import com.sysavio.marvin.udt.TrePackage;
import com.sysavio.marvin.udt.TreRule;
import com.sysavio.marvin.udt.TreRuleSet;
import com.sysavio.marvin.udt.TreStandardRule;
import com.sysavio.watchpoint.pmm.entities.Title;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;

@Stateless
public class RuleExecutionHandler implements IRuleExecutionHandler {

	@EJB
	private IRuleManager ruleManager;

	@Override
	public RuleResults runRuler(Title title, TreEvent event) {
		try {
			return runRuler(title, ruleManager.getRulesByEvent(event.name()));
		} catch (EventRetrivalException e) {
			throw new EJBException(e);
		}
	}

	@Override
	public RuleResults runRuler(Title title, TrePackage tpackage) {
		return runRuler(title, ruleManager.getRuleSetsByPackage(tpackage.getName()));
	}

	@Override
	public RuleResults runRuler(Title title, TreEvent event, TrePackage tpackage) {
		return runRuler(title, ruleManager.getRuleSetsByPackAndEvnt(tpackage.getName(), event.name()));
	}

	@Override
	public RuleResults runRuler(Title title, List<Integer> siteIds) {
		// The set drops duplicates, so a global rule set that is returned for several sites is
		// loaded and run once.
		Set<Integer> ids = new HashSet<>();
		for (Integer siteId : siteIds) {
			for (ShallowRuleSet set : ruleManager.getAllRuleSetsBySite(siteId)) {
				ids.add(set.getRuleSetId());
			}
		}
		return runRuler(title, ruleManager.getRuleSets(ids));
	}

	@Override
	public RuleResults runRuler(Title title, Collection<TreRuleSet> ruleSets) {
		RuleResults results = new RuleResults(title);
		// Sorted on a copy by TreRuleSet's natural order, which decides which set changes the
		// title first.
		List<TreRuleSet> sorted = new ArrayList<>(ruleSets);
		Collections.sort(sorted);
		for (TreRuleSet set : sorted) {
			// A null enabled flag skips the set; a null filter accepts every title.
			if (Boolean.TRUE.equals(set.getEnabled()) && (set.getFilter() == null || set.getFilter().matches(title))) {
				// Recorded even when no rule then fires, as the validation test's run with no
				// messages shows.
				results.addRuleTypeRun(set.getTpackage());
				if (runRules(set.getRules(), title, results)) {
					// Added after runRules, so messages from custom rules come first, as in
					// [tagged, custom].
					results.getMessages().add(new ActionMessage(set.getRuleName()));
					for (Site site : set.getSites()) {
						results.addSiteId(site.getSiteId());
					}
					if (TrePackage.PROCESSING.equals(set.getTpackage().getName())) {
						results.getTemplateNames().add(set.getRuleName());
					}
				}
			}
		}
		return results;
	}

	/**
	 * Runs every rule in the list without stopping at the first that fires, and says whether any
	 * fired. A custom rule fires on non-null results, which are merged in. Any other rule must be
	 * a TreStandardRule; it fires when its conditions are null or true.
	 */
	private boolean runRules(List<TreRule> rules, Title title, RuleResults results) {
		boolean fired = false;
		try {
			for (TreRule rule : rules) {
				if (rule instanceof TreCustomRule) {
					TreCustomRule custom = (TreCustomRule) rule;
					RuleResults ruleResults = ((ICustomRule) Class.forName(custom.getClassName()).newInstance())
							.execute(title, custom.getParameters());
					if (ruleResults != null) {
						results.merge(ruleResults);
						fired = true;
					}
				} else if (((TreStandardRule) rule).getConditions() == null || ((TreStandardRule) rule).getConditions().evaluate(title)) {
					for (TreAction action : rule.getActions()) {
						List<Object> args = new ArrayList<>();
						for (TreActionParameterValue param : action.getParams()) {
							Object value = param.getValueAsObject();
							// A non-literal value names a Title property and is read as a string,
							// so "name" on a title named Heat passes "Heat".
							args.add(Boolean.TRUE.equals(param.getIsLiteral()) ? value : TreExpNode.readProperty(title, (String) value));
						}
						call(title, action.getMethod(), args);
						// Set once per action, so a rule without actions fires without marking the
						// results modified.
						results.setModified(true);
					}
					fired = true;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new EJBException(e);
		}
		return fired;
	}

	/**
	 * Picks the first public Title method, inherited ones included, with this name and argument
	 * count. Argument types are not compared. NoSuchMethodException is thrown if no method
	 * matches.
	 */
	private static void call(Title title, String name, List<Object> args) throws ReflectiveOperationException {
		for (Method method : title.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.size()) {
				method.invoke(title, args.toArray());
				return;
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Override
	public RuleResults runNationalizeRuler(Title title) {
		return runRuler(title, new TrePackage(TrePackage.NORMALIZATION));
	}

	@Override
	public RuleResults runNationalizeRuler(Title title, TreEvent event) {
		return runRuler(title, event, new TrePackage(TrePackage.NORMALIZATION));
	}

	@Override
	public RuleResults runValidateRuler(Title title) {
		return runRuler(title, new TrePackage(TrePackage.VALIDATION));
	}

	@Override
	public RuleResults runTargetingRuler(Title title) {
		return runRuler(title, new TrePackage(TrePackage.TARGETING));
	}

	@Override
	public Set<Integer> getTargetedSites(Title title) {
		return runTargetingRuler(title).getSiteIds();
	}

	@Override
	public RuleResults runProcessContentRuler(Title title) {
		return runRuler(title, new TrePackage(TrePackage.PROCESSING));
	}
}
