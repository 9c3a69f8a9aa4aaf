package com.sysavio.cms.rules.service.category;

import com.sysavio.marvin.udt.RuleResults;
import com.sysavio.marvin.udt.TreCustomRuleParameter;
import com.sysavio.watchpoint.pmm.entities.Title;

import java.util.List;

/**
 * Named by a TreCustomRule's className; the rule fires when it returns results.
 */
public interface ICustomRule {

	RuleResults execute(Title title, List<TreCustomRuleParameter> parameters);
}
