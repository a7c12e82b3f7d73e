/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * The directory of the in-memory server's databases.
 */
package lotus.domino;

public class DbDirectory extends Base {

	private Session session;

	DbDirectory(Session session) {
		this.session = session;
	}

	/*
	 * The mail database of the session's user; Anonymous has none.
	 */
	public Database openMailDatabase() throws NotesException {
		String user = session.getCommonUserName();
		if (user.equals("Anonymous")) throw new NotesException(4043, "Anonymous has no mail file.");
		return Database.mailFile(user);
	}
}
