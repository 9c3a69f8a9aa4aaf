/*
 * Wraps one Hibernate SessionFactory in three one-shot calls: load by id, run an HQL query, and
 * save or delete in a transaction. Every call opens its own session and closes it before
 * returning, so entities come back detached and the factory is the only state the calls share.
 */
package com.sysavio.cms.rules.service;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Holds the SessionFactory; each call opens a session of its own.
 */
public class HibernateUtil {

	/**
	 * Built once when the class loads, from hibernate.cfg.xml on the classpath.
	 */
	private static final SessionFactory SESSION_FACTORY = new Configuration().configure().buildSessionFactory();

	public static <T> T get(Class<T> type, Integer id) {
		Session session = SESSION_FACTORY.openSession();
		try {
			return type.cast(session.get(type, id));
		} finally {
			session.close();
		}
	}

	/**
	 * Runs an HQL query; the n-th value binds ?n, and a null value binds nothing.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> list(String hql, Object... values) {
		Session session = SESSION_FACTORY.openSession();
		try {
			Query query = session.createQuery(hql);
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					// Binds by the names "1", "2", ..., which match ?1, ?2 markers; RuleManager
					// passes (name, null, siteId) for a query that uses only ?1 and ?3.
					query.setParameter(String.valueOf(i + 1), values[i]);
				}
			}
			return query.list();
		} finally {
			session.close();
		}
	}

	public static void write(Object entity, boolean delete) {
		Session session = SESSION_FACTORY.openSession();
		Transaction tx = session.beginTransaction();
		try {
			if (delete) {
				session.delete(entity);
			} else {
				session.saveOrUpdate(entity);
			}
			tx.commit();
		} finally {
			// Still active when delete or saveOrUpdate threw before commit; the change is then
			// rolled back before the session closes.
			if (tx.isActive()) {
				tx.rollback();
			}
			session.close();
		}
	}
}
