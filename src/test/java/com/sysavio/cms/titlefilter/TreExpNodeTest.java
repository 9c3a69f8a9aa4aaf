/*
 * Checks TreExpNode operators on a title whose country is SE and whose genre is unset.
 */
package com.sysavio.cms.titlefilter;

import static org.junit.Assert.*;

import com.sysavio.watchpoint.pmm.entities.Title;

import java.util.Arrays;

import org.junit.Test;

public class TreExpNodeTest {

	/**
	 * Operator node over the given children, with no property or value.
	 */
	private static TreExpNode node(String operator, TreExpNode... children) {
		TreExpNode node = new TreExpNode(operator, null, null);
		node.setChildren(Arrays.asList(children));
		return node;
	}

	@Test
	public void evaluatesConditionsOnATitle() {
		Title title = new Title();
		title.setCountry("SE");
		TreExpNode sweden = new TreExpNode("EQUALS", "country", "SE");
		TreExpNode drama = new TreExpNode("EQUALS", "genre", "drama");
		assertTrue(node("OR", drama, sweden).evaluate(title));
		// AND fails because genre is not drama.
		assertFalse(node("AND", sweden, drama).evaluate(title));
		assertFalse(node("NOT", sweden).evaluate(title));
		assertTrue(new TreExpNode("CONTAINS", "country", "E").evaluate(title));
		// An unset genre contains nothing.
		assertFalse(new TreExpNode("CONTAINS", "genre", "d").evaluate(title));
		// An unset genre equals the null value.
		assertTrue(new TreExpNode("EQUALS", "genre", null).evaluate(title));
	}
}
