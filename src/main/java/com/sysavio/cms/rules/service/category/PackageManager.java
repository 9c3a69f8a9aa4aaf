/*
 * Stateless bean that reads and writes TrePackage rows through HibernateUtil, each call in its own
 * session.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.cms.rules.service.HibernateUtil;
import com.sysavio.marvin.udt.TrePackage;

import java.util.List;

import javax.ejb.Stateless;

@Stateless
public class PackageManager implements IPackageManager {

	@Override
	public List<TrePackage> getPackages() {
		return HibernateUtil.list("from TrePackage p order by p.packageId");
	}

	@Override
	public void updatePackage(TrePackage pack) {
		HibernateUtil.write(pack, false);
	}

	@Override
	public TrePackage getPackageById(int id) {
		return HibernateUtil.get(TrePackage.class, id);
	}

	@Override
	public TrePackage getPackageByNameFirstMatching(String name) throws PackageRetrievalException {
		// If several packages share the name, ordering by packageId returns the one with the
		// lowest id.
		List<TrePackage> packages = HibernateUtil.list("from TrePackage p where p.name = ?1 order by p.packageId", name);
		// An empty result becomes a checked exception instead of a null return.
		if (packages.isEmpty()) {
			throw new PackageRetrievalException("No package named " + name);
		}
		return packages.get(0);
	}
}
