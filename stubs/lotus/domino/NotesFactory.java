/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * Opens sessions of the in-memory Domino server and Notes client. Sign-in is not rebuilt:
 * any password is taken.
 */
package lotus.domino;

import java.util.Hashtable;

public class NotesFactory {

	// the user of each token that a session on a server issued
	static Hashtable tokenUsers = new Hashtable();

	/*
	 * A session on the server, or a local one when server is null or "".
	 * User null is the local Notes ID's user (system property lotus.domino.user, else the
	 * OS account), "" is Anonymous.
	 */
	public static Session createSession(String server, String user, String password) throws NotesException {
		if (user == null) user = System.getProperty("lotus.domino.user", System.getProperty("user.name"));
		else if (user.equals("")) user = "Anonymous";
		return new Session(server == null ? "" : server, user);
	}

	/*
	 * A session on the server for the user whose token it is.
	 */
	public static Session createSession(String server, String token) throws NotesException {
		String user = (String) tokenUsers.get(token == null ? "" : token);
		if (user == null) throw new NotesException(4486, "The token was not issued: " + token);
		return new Session(server == null ? "" : server, user);
	}
}
