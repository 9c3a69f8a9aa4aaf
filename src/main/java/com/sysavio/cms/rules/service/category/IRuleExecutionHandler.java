/*
 * Local EJB contract for running rules against a Title and returning a RuleResults. The runRuler
 * overloads choose which rules run by event, package, both, site ids or an explicit collection of
 * rule sets, and separate entry points cover the nationalize, validate, targeting and
 * process-content runs.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.marvin.udt.RuleResults;
import com.sysavio.marvin.udt.TreEvent;
import com.sysavio.marvin.udt.TrePackage;
import com.sysavio.marvin.udt.TreRuleSet;
import com.sysavio.watchpoint.pmm.entities.Title;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.ejb.Local;

@Local
public interface IRuleExecutionHandler {

    @Deprecated RuleResults runRuler(Title title, TreEvent event);
    RuleResults runRuler(Title title, TrePackage tpackage);
    RuleResults runRuler(Title title, TreEvent event, TrePackage tpackage);
    RuleResults runRuler(Title title, List<Integer> siteIds);
    RuleResults runRuler(Title title, Collection<TreRuleSet> ruleSets);
    @Deprecated RuleResults runNationalizeRuler(Title title);
    RuleResults runNationalizeRuler(Title title, TreEvent event);
    RuleResults runValidateRuler(Title title);
    RuleResults runTargetingRuler(Title title);
    /**
     * Unlike the other methods, this returns only a set of site ids instead of a full RuleResults.
     */
    Set<Integer> getTargetedSites(Title title);
    RuleResults runProcessContentRuler(Title title);
}
