/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A date and time, read US style.
 */
package lotus.domino;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public class DateTime extends Base {

	// "MM/dd/yyyy", with a time "hh:mm[:ss] AM" or "HH:mm[:ss]" or none
	private static final DateTimeFormatter date = format("M/d/uuuu");
	private static final DateTimeFormatter[] dateTimes = {format("M/d/uuuu h:mm[:ss] a"), format("M/d/uuuu H:mm[:ss]")};
	private static final DateTimeFormatter shown = format("MM/dd/uuuu hh:mm:ss a");

	LocalDateTime value;

	/*
	 * Reads "Now", "Today" (at 00:00) or a date with an optional time, in full.
	 */
	DateTime(String text) throws NotesException {
		if (text.equalsIgnoreCase("Now")) value = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
		else if (text.equalsIgnoreCase("Today")) value = LocalDate.now().atStartOfDay();
		else {
			try {
				value = LocalDate.parse(text, date).atStartOfDay();
			} catch (DateTimeParseException e) {
				for (int i = 0; value == null && i < dateTimes.length; i++) {
					try {
						value = LocalDateTime.parse(text, dateTimes[i]);
					} catch (DateTimeParseException next) {
					}
				}
			}
			if (value == null) throw new NotesException(4000, "Can not read the date " + text);
		}
	}

	/*
	 * A copy of the other.
	 */
	DateTime(DateTime other) {
		value = other.value;
	}

	private static DateTimeFormatter format(String pattern) {
		return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern)
			.toFormatter(Locale.US).withResolverStyle(ResolverStyle.STRICT);
	}

	/*
	 * Moves the date and time by n hours.
	 */
	public void adjustHour(int n) throws NotesException {
		value = value.plusHours(n);
	}

	/*
	 * This date and time less the other, in seconds.
	 */
	public int timeDifference(DateTime other) throws NotesException {
		return (int) ChronoUnit.SECONDS.between(other.value, value);
	}

	/*
	 * As "MM/dd/yyyy hh:mm:ss AM".
	 */
	public String toString() {
		return shown.format(value);
	}
}
