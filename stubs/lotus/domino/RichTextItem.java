/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A rich text item of a document: its text, and the files embedded in it.
 */
package lotus.domino;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class RichTextItem extends Base {

	// the document the item belongs to
	private Document document;
	// the item's text
	StringBuffer text = new StringBuffer();
	// the style of the text, kept; the text is not changed by it
	private RichTextStyle style;

	RichTextItem(Document document) {
		this.document = document;
	}

	/*
	 * Adds text to the item.
	 */
	public void appendText(String text) throws NotesException {
		this.text.append(text);
	}

	/*
	 * Adds n new lines to the item.
	 */
	public void addNewLine(int n) throws NotesException {
		for (int i = 0; i < n; i++) text.append('\n');
	}

	/*
	 * Embeds the file at path in the item; the stand-in attaches every object, as type 1454
	 * does, under name in the document's $FILE item.
	 */
	public void embedObject(int type, String className, String path, String name) throws NotesException {
		try {
			document.attach(name, Files.readAllBytes(Paths.get(path)));
		} catch (IOException e) {
			throw new NotesException(4000, "Can not read file " + path + ": " + e);
		}
	}

	/*
	 * Takes the style for the text that follows.
	 */
	public void appendStyle(RichTextStyle style) throws NotesException {
		this.style = style;
	}
}
