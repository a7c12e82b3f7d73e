/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A view of a database's documents, as they stood when it was opened.
 */
package lotus.domino;

import java.util.Vector;

public class View extends Base {

	// the view's documents in order
	private Vector documents;

	View(Vector documents) {
		this.documents = new Vector(documents);
	}

	/*
	 * The view's first document, null when it has none.
	 */
	public Document getFirstDocument() throws NotesException {
		return documents.isEmpty() ? null : (Document) documents.firstElement();
	}

	/*
	 * The document after doc, null after the last.
	 */
	public Document getNextDocument(Document doc) throws NotesException {
		int next = documents.indexOf(doc) + 1;
		return next < documents.size() ? (Document) documents.elementAt(next) : null;
	}
}
