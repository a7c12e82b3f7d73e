/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * The root of the stand-in's objects.
 */
package lotus.domino;

public class Base {

	/*
	 * Frees the object's native memory in Notes; the stand-in has none, so it frees nothing
	 * and may be called more than once.
	 */
	public void recycle() throws NotesException {
	}
}
