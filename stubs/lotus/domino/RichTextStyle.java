/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A style of rich text.
 */
package lotus.domino;

public class RichTextStyle extends Base {

	// the font size in points, 0 until set
	int fontSize;

	/*
	 * Sets the font size in points.
	 */
	public void setFontSize(int size) throws NotesException {
		fontSize = size;
	}
}
