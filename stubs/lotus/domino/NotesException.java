/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A failure of the stand-in's in-memory Domino server or Notes client.
 */
package lotus.domino;

public class NotesException extends Exception {

	// the Notes error number
	public int id;
	// the Notes error text
	public String text;

	public NotesException(int id, String text) {
		super(text);
		this.id = id;
		this.text = text;
	}
}
