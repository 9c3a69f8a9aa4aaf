/*
 * Holds an event id; equality and hash use only that id, so a hash set keeps one wrapper per
 * event.
 */
package com.sysavio.marvin.udt;

public class TreEventWrapper {

	private int eventId;

	public TreEventWrapper() {
	}

	public TreEventWrapper(int eventId) {
		this.eventId = eventId;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof TreEventWrapper && ((TreEventWrapper) obj).eventId == eventId;
	}

	@Override
	public int hashCode() {
		return eventId;
	}
}
