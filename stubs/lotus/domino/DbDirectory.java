/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * The directory of a server's databases.
 */
package lotus.domino;

public class DbDirectory extends Base {

	/*
	 * The mail database of the session's user.
	 */
	public Database openMailDatabase() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
