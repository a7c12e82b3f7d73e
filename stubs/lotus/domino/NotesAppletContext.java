/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * What an applet knows of where it runs.
 */
package lotus.domino;

public class NotesAppletContext {

	private String server;

	NotesAppletContext(String server) {
		this.server = server;
	}

	/*
	 * The server the applet's session runs on, "" for the Notes client.
	 */
	public String getServer() {
		return server;
	}
}
