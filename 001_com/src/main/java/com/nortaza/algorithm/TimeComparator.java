/*
 * Orders readings by date, ascending, for the sort in ReadingHistory.addReading; a reading
 * compares greater only when strictly later, otherwise -1.
 */
package com.nortaza.algorithm;

import java.util.Comparator;

class TimeComparator implements Comparator {
	final ReadingHistory owner;

	TimeComparator(ReadingHistory history) {
		this.owner = history;
	}

	public int compareReadings(GlucoseReading reading1, GlucoseReading reading2) {
		if (reading1.getDate().after(reading2.getDate())) {
			return 1;
		}
		return -1;
	}

	public int compare(Object obj1, Object obj2) {
		return compareReadings((GlucoseReading) obj1, (GlucoseReading) obj2);
	}
}
