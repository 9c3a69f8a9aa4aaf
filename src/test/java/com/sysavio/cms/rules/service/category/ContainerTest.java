/*
 * Base for the container tests: the first test to run starts one embedded EJB container, and later
 * tests reuse it. Each test instance gets its three bean fields filled. save stores a rule set
 * against the stored package of the same name.
 */
package com.sysavio.cms.rules.service.category;

import com.sysavio.marvin.udt.TreRuleSet;

import java.util.Collections;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

import org.junit.AfterClass;
import org.junit.Before;

/**
 * Starts the embedded EJB container once a class and fills the @EJB fields.
 */
public abstract class ContainerTest {

	private static EJBContainer container;

	@EJB
	protected IPackageManager packageManager;

	@EJB
	protected IRuleManager ruleManager;

	@EJB
	protected IRuleExecutionHandler handler;

	@Before
	public void inject() throws NamingException {
		if (container == null) {
			container = EJBContainer.createEJBContainer(Collections.singletonMap(
					"openejb.additionnal.callers", getClass().getName()));
		}
		// Runs before every test, because JUnit makes a new instance for each test and that
		// instance must be filled.
		container.getContext().bind("inject", this);
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	protected TreRuleSet save(TreRuleSet set) throws Exception {
		set.setTpackage(packageManager.getPackageByNameFirstMatching(set.getTpackage().getName()));
		ruleManager.saveRuleSet(set);
		return set;
	}
}
