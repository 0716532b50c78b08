/*
 * Keeps reference glucose readings sorted by time and finds one taken shortly before a given
 * moment. addReading ignores a reading whose timestamp matches one already held to the
 * millisecond, and re-sorts after each insert. findReading walks from the oldest reading and,
 * through a counter, tracks how many lookups have passed since the last match. isActive and
 * isExpired report that count. The last matched reading stays available through getCurrent.
 */
package com.nortaza.algorithm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReadingHistory {
	private GlucoseReading current = null;
	/**
	 * Starts at -1, so the history is neither active nor expired until a match sets it to 2; each
	 * miss lowers it by one.
	 */
	private int counter = -1;

	@SuppressWarnings("rawtypes")
	private List readings = new ArrayList();

	/**
	 * Parses in the default time zone; on failure it prints the trace and returns null.
	 */
	public static Date parseDate(String dateString) {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = null;
		try {
			date = df.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * The readings are added out of order and then sorted; the 14:01 lookup matches the 14:00
	 * reading and prints 1.0.
	 */
	public static void main(String[] args) {
		ReadingHistory history = new ReadingHistory();
		history.addReading(3.0D, parseDate("2015/12/30 16:00:00"));
		history.addReading(1.0D, parseDate("2015/12/30 14:00:00"));
		history.addReading(2.0D, parseDate("2015/12/30 15:00:00"));
		GlucoseReading reading = history.findReading(parseDate("2015/12/30 14:01:00"));
		if (reading != null)
			System.out.println(reading.getValue());
		else
			System.out.println("not");
	}

	/**
	 * Duplicates are judged by exact millisecond time, not by value.
	 */
	@SuppressWarnings("unchecked")
	private boolean containsReading(GlucoseReading reading) {
		for (Iterator it = this.readings.iterator(); it.hasNext();) {
			GlucoseReading sub = (GlucoseReading) it.next();
			if (sub.getDate().getTime() == reading.getDate().getTime()) {
				return true;
			}
		}
		return false;
	}

	public GlucoseReading getCurrent() {
		return this.current;
	}

	// Picks the first reading taken at most three minutes before the date.
	public GlucoseReading findReading(Date date) {
		// Minutes are whole and truncated, so a reading 3m59s earlier still matches. A reading
		// less than a minute away ends the search, since every later reading in sorted order is
		// nearer or after the date.
		GlucoseReading find = null;
		@SuppressWarnings("unchecked")
		Iterator it = this.readings.iterator();
		while (it.hasNext()) {
			GlucoseReading reading = (GlucoseReading) it.next();
			long time = date.getTime() - reading.getDate().getTime();
			long diff = time / 60000L;
			if (diff <= 0L)
				break;
			if (diff <= 3.0D) {
				find = reading;
				this.counter = 2;
				this.current = reading;
				return reading;
			}
		}

		// A miss lowers the counter and leaves current at the previous match.
		this.counter -= 1;
		return find;
	}

	public void addReading(double reading, Date collectionTimestamp) {
		GlucoseReading temp = new GlucoseReading(reading, collectionTimestamp);

		if (!containsReading(temp)) {
			this.readings.add(temp);
		}
		Collections.sort(this.readings, new TimeComparator(this));
	}

	/**
	 * True exactly two misses after the last match.
	 */
	public boolean isExpired() {
		return this.counter == 0;
	}

	/**
	 * True on the lookup that matched and on the first miss after it.
	 */
	public boolean isActive() {
		return (this.counter == 2) || (this.counter == 1);
	}
}
