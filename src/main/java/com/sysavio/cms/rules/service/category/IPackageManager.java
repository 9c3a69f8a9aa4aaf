/*
 * Local EJB contract for listing, fetching and updating TrePackage records, looked up by numeric
 * id or by name.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.marvin.udt.TrePackage;

import java.util.List;

import javax.ejb.Local;

@Local
public interface IPackageManager {
    
    List<TrePackage> getPackages();
    void updatePackage(TrePackage pack);
    TrePackage getPackageById(int id);
    /**
     * Declares the checked PackageRetrievalException, which callers must handle when looking a
     * package up by name.
     */
    TrePackage getPackageByNameFirstMatching(String name) throws PackageRetrievalException;
}
