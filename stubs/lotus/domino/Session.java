/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A session of the in-memory Domino server (on a server) or Notes client (local).
 */
package lotus.domino;

import java.util.UUID;

public class Session extends Base {

	// the server, "" for a local session
	private String server;
	// the user's name as given, as "Alice Smith/Acme"
	private String user;
	// the token this session issued, null until asked for
	private String token;

	Session(String server, String user) {
		this.server = server;
		this.user = user;
	}

	/*
	 * The user's full name: "Alice Smith/Sales/Acme" gives "CN=Alice Smith/OU=Sales/O=Acme";
	 * a flat name stays as it is.
	 */
	public String getUserName() throws NotesException {
		String[] parts = user.split("/");
		if (parts.length == 1) return user;
		StringBuffer full = new StringBuffer("CN=" + parts[0]);
		for (int i = 1; i < parts.length - 1; i++) full.append("/OU=" + parts[i]);
		return full.append("/O=" + parts[parts.length - 1]).toString();
	}

	/*
	 * The user's common name, as "Alice Smith".
	 */
	public String getCommonUserName() throws NotesException {
		return commonName(user);
	}

	/*
	 * The server the session runs on, "" when local.
	 */
	public String getServerName() throws NotesException {
		return server;
	}

	/*
	 * True for a session on a server.
	 */
	public boolean isOnServer() throws NotesException {
		return !server.equals("");
	}

	/*
	 * A token that signs the session's user in again on the server; a local session has none.
	 */
	public String getSessionToken() throws NotesException {
		if (!isOnServer()) throw new NotesException(4000, "A local session has no token.");
		if (token == null) {
			token = UUID.randomUUID().toString();
			NotesFactory.tokenUsers.put(token, user);
		}
		return token;
	}

	/*
	 * The directory of the server's databases.
	 */
	public DbDirectory getDbDirectory(String server) throws NotesException {
		return new DbDirectory(this);
	}

	/*
	 * A date and time read from text.
	 */
	public DateTime createDateTime(String text) throws NotesException {
		return new DateTime(text);
	}

	/*
	 * A new rich text style.
	 */
	public RichTextStyle createRichTextStyle() throws NotesException {
		return new RichTextStyle();
	}

	/*
	 * The common name of a person's name: "CN=Bob Jones/O=Acme" and " bob jones" give
	 * "Bob Jones" and "bob jones".
	 */
	static String commonName(String name) {
		String common = name.split("/")[0].trim();
		if (common.toUpperCase().startsWith("CN=")) common = common.substring(3);
		return common;
	}
}
