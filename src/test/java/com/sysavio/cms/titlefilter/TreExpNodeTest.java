package com.sysavio.cms.titlefilter;

import static com.sysavio.marvin.udt.TestRuleSets.node;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysavio.watchpoint.pmm.entities.Title;

import org.junit.Test;

public class TreExpNodeTest {

	@Test
	public void evaluatesConditionsOnATitle() {
		Title title = new Title();
		title.setName("Casablanca");
		title.setCountry("SE");
		TreExpNode sweden = new TreExpNode("EQUALS", "country", "SE");
		TreExpNode drama = new TreExpNode("EQUALS", "genre", "drama");
		TreExpNode blanc = new TreExpNode("CONTAINS", "name", "blanc");

		assertTrue(sweden.evaluate(title));
		assertTrue(blanc.evaluate(title));
		assertFalse(drama.evaluate(title));
		assertTrue(new TreExpNode("EQUALS", "genre", null).evaluate(title));
		assertFalse(new TreExpNode("CONTAINS", "genre", "d").evaluate(title));
		assertTrue(node("AND", sweden, blanc).evaluate(title));
		assertFalse(node("AND", sweden, drama).evaluate(title));
		assertTrue(node("OR", drama, blanc).evaluate(title));
		assertFalse(node("OR", drama, node("NOT", sweden)).evaluate(title));
	}

	@Test
	public void filterWithoutRootMatchesEveryTitle() {
		Title title = new Title();
		TreTitleFilter filter = new TreTitleFilter();
		assertTrue(filter.matches(title));
		filter.setRoot(new TreExpNode("EQUALS", "name", "Heat"));
		assertFalse(filter.matches(title));
	}
}
