/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A rich text item of a document.
 */
package lotus.domino;

public class RichTextItem extends Base {

	/*
	 * Adds text to the item.
	 */
	public void appendText(String text) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Adds n new lines to the item.
	 */
	public void addNewLine(int n) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Embeds the file at path in the item; type 1454 attaches it under name.
	 */
	public void embedObject(int type, String className, String path, String name) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}

	/*
	 * Takes the style for the text that follows.
	 */
	public void appendStyle(RichTextStyle style) throws NotesException {
		throw new NotesException(4000, "Not in the stand-in yet.");
	}
}
