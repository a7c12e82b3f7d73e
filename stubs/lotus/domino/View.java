/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A view of a database's documents.
 */
package lotus.domino;

public class View extends Base {

	/*
	 * The view's first document, null when it has none.
	 */
	public Document getFirstDocument() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The document after doc, null after the last.
	 */
	public Document getNextDocument(Document doc) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
