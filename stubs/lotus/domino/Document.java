/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A document of a database.
 */
package lotus.domino;

import java.util.Vector;

public class Document extends Base {

	/*
	 * Sets the item of that name to the value, a Vector's elements being its values.
	 */
	public void appendItemValue(String name, Object value) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The values of the item of that name, empty when there is none.
	 */
	public Vector getItemValue(String name) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * A new rich text item of that name.
	 */
	public RichTextItem createRichTextItem(String name) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Whether send keeps the memo in the sender's database too.
	 */
	public void setSaveMessageOnSend(boolean save) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Mails the document to the recipients.
	 */
	public void send(Vector recipients) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Keeps the document in its database.
	 */
	public void save(boolean force, boolean makeResponse) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * The document's columns in the view it was taken from.
	 */
	public Vector getColumnValues() throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
