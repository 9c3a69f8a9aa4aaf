/*
 * Collects the outcome of running rules on one Title: action messages, site ids, template names,
 * the packages that ran and a modified flag. Results from separate runs are combined with merge,
 * which only takes in results for an equal title. ranRuleType and ranContentProcessingTemplate
 * then answer questions from the collected state.
 */
package com.sysavio.marvin.udt;

import com.sysavio.watchpoint.pmm.entities.Title;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RuleResults implements Serializable{
  
	private static final long serialVersionUID = 1433377660067537742L;
	private Title title;
    private boolean modified;
    /**
     * TrePackage defines no equals or hashCode, so this HashSet compares by object identity and
     * keeps two distinct package objects even when they share a name.
     */
    private Set<TrePackage> ruleTypesRun;
    private List<ActionMessage> messages;
	private Set<Integer> siteIds;
    private List<String> templateNames;

    /**
     * Starts with empty, mutable collections and modified false, so addSiteId, addRuleTypeRun and
     * merge can write without null checks.
     */
    public RuleResults(Title title) {
        this.ruleTypesRun = new HashSet<TrePackage>();
        this.siteIds = new HashSet<Integer>();
        this.templateNames = new ArrayList<String>();
    	this.title = title;
        this.modified = false;
        this.messages = new ArrayList<ActionMessage>();
    }

    public RuleResults(Title title,boolean modified) {
        this(title);
        this.modified = modified;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Title getTitle() {
        return title;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return modified;
    }

    public void setMessages(List<ActionMessage> messages) {
        this.messages = messages;
    }

    public List<ActionMessage> getMessages(){
        return messages;
    }

    public Set<Integer> getSiteIds() {
		return siteIds;
	}

	public void setSiteIds(Set<Integer> siteIds) {
		this.siteIds = siteIds;
	}

	public void addSiteId(Integer siteId) {
		this.siteIds.add(siteId);
	}

    @Override
    public String toString(){
        String out = title.toString();
        out+= " " + messages.toString();
        return out;
    }

    public void addRuleTypeRun(TrePackage tpackage) {
        this.ruleTypesRun.add(tpackage);
    }

    /**
     * Matches on the exact, case-sensitive package name. For example, after a package named
     * TARGETING is added, ranRuleType("TARGETING") is true and ranRuleType("targeting") is false.
     */
    public boolean ranRuleType(String tCategory) {
        for (TrePackage tpack : ruleTypesRun) {
            if (tpack.getName().equals(tCategory)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Merges current structure with the parameter, checks if Title is equal then appends everything collected in rr 
     * @param rr
     */
    public void merge(RuleResults rr){
    	// A result for a different title is ignored and nothing is reported.
    	if(rr.getTitle().equals(getTitle())){
    		this.messages.addAll(rr.getMessages());
    		this.siteIds.addAll(rr.getSiteIds());
    		// The flag can only be raised here, so merging a false result leaves a true flag true.
    		if(rr.isModified()){
    			this.setModified(rr.isModified());
    		}
    		this.templateNames.addAll(rr.getTemplateNames());
    		this.ruleTypesRun.addAll(rr.ruleTypesRun);
    	}
    	
    }

	/**
	 * True as soon as any template name has been recorded.
	 */
	public boolean ranContentProcessingTemplate() {
		return templateNames.size() > 0;
	}

	public void setTemplateNames(List<String> templateNames) {
		this.templateNames = templateNames;
	}

	public List<String> getTemplateNames() {
		return templateNames;
	}
    
}
