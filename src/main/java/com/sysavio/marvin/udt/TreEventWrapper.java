package com.sysavio.marvin.udt;

import java.io.Serializable;

public class TreEventWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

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
