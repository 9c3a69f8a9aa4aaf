/*
 * Local EJB contract for saving, updating, deleting and querying TreRuleSet records, and for
 * detaching rule sets from sites. Queries filter by id, package name, event name, site, uuid or
 * global scope. The ShallowRuleSet methods return lighter views for scheduling and per-site
 * listings.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.cms.rules.service.RuleDeleteException;
import com.sysavio.marvin.udt.ShallowRuleSet;
import com.sysavio.marvin.udt.TreEvent;
import com.sysavio.marvin.udt.TreRuleSet;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

@Local
public interface IRuleManager {
    
    void saveRuleSet(TreRuleSet set);
    void updateRuleSet(TreRuleSet set);
    /**
     * Deletion is offered by object, by single id or by a list of ids, and each form declares
     * RuleDeleteException for the caller to handle.
     */
    void deleteRuleSet(TreRuleSet set) throws RuleDeleteException;
    void deleteRuleSet(int id) throws RuleDeleteException;
    void deleteRuleSets(List<Integer> ruleSetIds) throws RuleDeleteException;
    TreRuleSet getRuleSet(int id);
    List<TreRuleSet> getRuleSets(List<Integer> ids);
    /**
     * Both getRuleSets overloads take ids and differ only in parameter type, so a List argument
     * binds to the List version at compile time.
     */
    List<TreRuleSet> getRuleSets(Collection<Integer> ids);
    List<TreRuleSet> getRuleSetsByPackage(String name);
    List<TreRuleSet> getRuleSetsByPackAndEvnt(String packName,String eventName);
    List<TreRuleSet> getGlobalRuleSetsByPackage(String name);
    List<TreRuleSet> getGlobalRSByPackAndEvnt(String packName,String eventName);
    List<TreRuleSet> getRuleSetBySitePackage(Integer siteId, String packageName);
    List<TreRuleSet> getRuleSetBySitePackageEvent(Integer siteId, String packageName,TreEvent event);
    List<TreRuleSet> getRuleSetsByUuid(String uuid);
    /**
     * Declares two checked exceptions, RuleSetsNotAssocWSiteExpception and
     * RuleSetsAssocWJobExpception, which callers must handle.
     */
    void disassociateRuleSetsSite(List<Integer> ruleSetIds, Integer siteId) throws RuleSetsNotAssocWSiteExpception, RuleSetsAssocWJobExpception;
    void dissociateFromSite(Integer siteId);
    
    /**
     * Returns the site-independent global rule-sets that can be scheduled.
     */
    List<ShallowRuleSet> getSchedulableRuleSets();

    /**
     * Finds schedulable rule-sets for the specified site.
     */
    List<ShallowRuleSet> getSchedulableRuleSets(Integer siteId);
    
    /**
     * Site-dependent and global rule-sets associated with this site.
     */
    List<ShallowRuleSet> getAllRuleSetsBySite(Integer siteId);
    
    
    @Deprecated List<TreRuleSet> getRulesByEvent(String name) throws EventRetrivalException;
    @Deprecated List<ShallowRuleSet> getShallowRuleSets(String packageName);
}
