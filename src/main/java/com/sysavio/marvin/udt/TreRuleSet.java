/*
 * Named set of rules tied to a package, events, sites, a title filter, and enabled and global
 * flags, bound to XML in the fixed order given by propOrder. Besides the plain accessors it keeps
 * two persistence-facing views that convert to and from the typed fields: events as wrappers of
 * enum ordinals, and the UUID as a string. compareTo orders rule sets by ruleSetId.
 */
package com.sysavio.marvin.udt;

import com.ericsson.cms.sites.core.entities.Site;
import com.sysavio.cms.titlefilter.TreTitleFilter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="ruleSet")
@XmlType( propOrder = { "ruleName", "version", "tpackage", "uuid", "runOnGlobal", "events", "filter", "rules", "sites", "enabled", "createDate", "updateDate", "order_" })
public class TreRuleSet implements Serializable,Comparable<TreRuleSet> {

	private static final long serialVersionUID = 7197005489007721384L;
	
	private Integer ruleSetId;
	
	private UUID uuid;
	
	private List<TreRule> rules;

	private Set<TreEvent> events;
	
	private Set<Site> sites;

	private Integer version;
	
	private String ruleName;

	private TrePackage tpackage;
	
	private TreTitleFilter filter;
	
	private boolean runOnGlobal;

	private Boolean enabled;
	
	private Date createDate;
	
	private Date updateDate;

	@XmlElement(nillable=true)
	private Integer order_;
	
	public Integer getOrder_() {
		return order_;
	}

	public void setRules(List<TreRule> rules) {
		this.rules = rules;
	}
	
	@XmlElementWrapper(name="rules", nillable=true)
	@XmlElement(name="rule", nillable=true)
	public List<TreRule> getRules() {
		return rules;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@XmlElement
	public Date getCreateDate() {
		return createDate;
	}
	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	@XmlElement
	public Date getUpdateDate() {
		return updateDate;
	}
	
	public void setEvents(Set<TreEvent> events) {
		this.events = events;
	}
	
	@XmlElementWrapper(name="events", nillable=true)
	@XmlElement(nillable=true)
	public Set<TreEvent> getEvents() {
		return events;
	}
	
	// Events are persisted as wrappers holding the enum ordinal
	public void setEventsHibernate(Set<TreEventWrapper> events) {
	    this.events = new HashSet<>();
	    if (events == null) {
	        return;
	    }
	    for(TreEventWrapper event : events) {
	        // The ids are ordinals, so reordering or inserting TreEvent constants changes which
	        // event a stored id maps to.
	        this.events.add(TreEvent.values()[event.getEventId()]);
	    }
	}
    @XmlTransient
	public Set<TreEventWrapper> getEventsHibernate() {
	    // Null and empty both map to null, and the setter turns null back into an empty set, not
	    // null.
	    if (events == null || events.isEmpty()) {
	        return null;
	    }
	    Set<TreEventWrapper> result = new HashSet<>();
	    for (TreEvent event : events) {
	        result.add(new TreEventWrapper(event.ordinal()));
	    }
	    return result; 
	}	
	
	public void setVersion(Integer version) {
		this.version = version;
	}

	@XmlElement
	public Integer getVersion() {
		return version;
	}
	
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	 
	@XmlElement
	public String getRuleName() {
		return ruleName;
	}

	public void setRuleSetId(Integer ruleSetId) {
		this.ruleSetId = ruleSetId;
	}

	@XmlAttribute
	public Integer getRuleSetId() {
		return ruleSetId;
	}

	public void setFilter(TreTitleFilter filter) {
		this.filter = filter;
	}

	@XmlElement(name="titleFilter", nillable=true, required=true)
	public TreTitleFilter getFilter() {
		return filter;
	}
	
	public void setTpackage(TrePackage tpackage) {
		this.tpackage = tpackage;
	}
	
	@XmlElement(name="package", nillable=true, required=true)
	public TrePackage getTpackage() {
		return tpackage;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	@XmlElement(nillable=true, required=true)
	public Boolean getEnabled() {
		return enabled;
	}
	

	@Override
	public int compareTo(TreRuleSet comp) {
		// Subtracts the ids: comparing a set with id 7 to one with id 3 gives 4, so the first
		// sorts after the second. Both ids must be non-null, or unboxing throws
		// NullPointerException.
		return this.ruleSetId - comp.getRuleSetId();
	}

	public void setRunOnGlobal(boolean runOnGlobal) {
		this.runOnGlobal = runOnGlobal;
	}

    @XmlElement(nillable=true)
    public boolean isRunOnGlobal() {
        return runOnGlobal;
    }
    
    @XmlElement(nillable=true)
    public UUID getUuid() {
    	// The first read assigns a random UUID and keeps it. A rule set without one therefore gets
    	// a fixed identity on first access, including through XML output or getHibernateUuid.
    	if (uuid == null){
    		uuid = UUID.randomUUID();
    	}
        return uuid;
    }
    
    public void setUuid( UUID uuid ) {
        this.uuid = uuid;
    }
    

    @XmlTransient
    public String getHibernateUuid() {
    	return getUuid().toString();
    }
    
    public void setHibernateUuid(String uuid) {
    	// A null string creates a fresh random UUID. A malformed string makes UUID.fromString
    	// throw IllegalArgumentException.
    	if (uuid == null) {
    		setUuid(UUID.randomUUID());
    	}
    	else {
    		setUuid(UUID.fromString(uuid));
    	}
    } 
    
	public void setSites(Set<Site> sites) {
		this.sites = sites;
	}
	
	@XmlElementWrapper(name="sites", nillable=true)
	@XmlElement(name="site", nillable=true)
	public Set<Site> getSites() {
		return sites;
	}
}
