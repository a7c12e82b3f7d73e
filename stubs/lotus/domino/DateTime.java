/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A date and time.
 */
package lotus.domino;

public class DateTime extends Base {

	/*
	 * Moves the date and time by n hours.
	 */
	public void adjustHour(int n) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * This date and time less the other, in seconds.
	 */
	public int timeDifference(DateTime other) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
