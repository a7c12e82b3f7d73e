/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A database of the in-memory Domino server.
 */
package lotus.domino;

public class Database extends Base {

	/*
	 * A new document of this database.
	 */
	public Document createDocument() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The database's file path.
	 */
	public String getFilePath() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The database's title.
	 */
	public String getTitle() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The view of that name, null when the database has none.
	 */
	public View getView(String name) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
