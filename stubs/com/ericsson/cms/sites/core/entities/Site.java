// Stand-in for a site of the CMS, which rule sets are associated with by its id.
package com.ericsson.cms.sites.core.entities;

import java.io.Serializable;

public class Site implements Serializable {

	private Integer siteId;

	public Site() {
	}

	public Site(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}
}
