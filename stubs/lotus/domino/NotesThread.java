/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 */
package lotus.domino;

public class NotesThread {

	/*
	 * Prepares the Notes runtime for the current thread; the stand-in has no native runtime
	 * to prepare, so this does nothing.
	 */
	public static void sinitThread() {
	}

	/*
	 * Ends what sinitThread prepared; nothing here.
	 */
	public static void stermThread() {
	}
}
