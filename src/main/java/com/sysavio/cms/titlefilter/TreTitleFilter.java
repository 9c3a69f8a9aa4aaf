/*
 * Wraps an optional TreExpNode root; with no root every title matches, otherwise the root's
 * evaluation decides.
 */
package com.sysavio.cms.titlefilter;

import com.sysavio.watchpoint.pmm.entities.Title;

import java.io.Serializable;

public class TreTitleFilter implements Serializable {

	private TreExpNode root;

	public TreExpNode getRoot() {
		return root;
	}

	public void setRoot(TreExpNode root) {
		this.root = root;
	}

	public boolean matches(Title title) {
		return root == null || root.evaluate(title);
	}
}
