/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * Not an applet: a plain class that gives the session an applet in the Notes client gets,
 * so that no display is needed.
 */
package lotus.domino;

public class AppletBase {

	/*
	 * A local session for the Notes ID's user.
	 */
	public Session openSession() throws NotesException {
		return NotesFactory.createSession(null, null, null);
	}

	/*
	 * The applet runs in the Notes client.
	 */
	public boolean isNotesLocal() {
		return true;
	}

	/*
	 * The applet's context for the session.
	 */
	public NotesAppletContext getContext(Session session) throws NotesException {
		return new NotesAppletContext(session.getServerName());
	}

	/*
	 * Ends a session that openSession gave.
	 */
	public void closeSession(Session session) throws NotesException {
		session.recycle();
	}
}
