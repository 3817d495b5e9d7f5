package telnerex.cte.common;

import java.text.DateFormat;
import java.util.Date;

/** A date in a table cell: sorts by time and shows the local date and time. */
public class DateTimeSortedWrapper implements Comparable<DateTimeSortedWrapper> {

	private final Date date;

	public DateTimeSortedWrapper(Date date) {
		this.date = date;
	}

	public int compareTo(DateTimeSortedWrapper other) {
		return date.compareTo(other.date);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DateTimeSortedWrapper && date.equals(((DateTimeSortedWrapper) other).date);
	}

	@Override
	public int hashCode() {
		return date.hashCode();
	}

	@Override
	public String toString() {
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(date);
	}
}
