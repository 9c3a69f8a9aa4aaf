/*
 * Rule set events; RuleManager queries match their ordinals against event ids.
 */
package com.sysavio.marvin.udt;

public enum TreEvent {
	CREATE,
	UPDATE
}
