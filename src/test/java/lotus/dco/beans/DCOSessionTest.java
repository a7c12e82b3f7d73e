package lotus.dco.beans;

import static lotus.dco.beans.Refusals.assertRefused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import lotus.domino.AppletBase;
import lotus.domino.JAppletBase;
import lotus.domino.NotesException;
import lotus.domino.Session;

import org.junit.Test;

public class DCOSessionTest {

	// the sessions that the applets below closed
	private Session appletClosed, jappletClosed;

	/*
	 * Each login form signs in, locally, on a server, by token or as an applet; logout ends the session for the other beans.
	 */
	@Test
	public void signsInAndOut() throws Exception {
		// A local session takes its user from this property.
		System.setProperty("lotus.domino.user", "Alice Smith/Sales/Acme");
		final DCOSession dco = new DCOSession();
		// A password-only login is local: the user name is the common name and the token is empty.
		dco.login("password");
		assertEquals("Alice Smith", dco.getUserName());
		assertEquals("CN=Alice Smith/OU=Sales/O=Acme", dco.getUserFullName());
		assertEquals("", dco.getToken());

		// The same bean logs in again. On a server the name stays as typed and a token is issued.
		dco.login("Domino1", "Bob Jones/Acme", "password");
		assertEquals("Bob Jones/Acme", dco.getUserName());
		assertEquals("CN=Bob Jones/O=Acme", dco.getUserFullName());
		assertEquals("Domino1", dco.getServerName());
		assertFalse(dco.getToken().equals(""));

		DCOSession byToken = new DCOSession();
		// A token login gives the common name only.
		byToken.login("Domino1", dco.getToken());
		assertEquals("Bob Jones", byToken.getUserName());
		assertEquals("CN=Bob Jones/O=Acme", byToken.getUserFullName());

		// The user "anonymous" with an empty password is shown as Anonymous.
		dco.login("Domino1", "anonymous", "");
		assertEquals("Anonymous", dco.getUserFullName());

		// An applet login takes the local user set above. Logout hands the session to the applet's
		// closeSession.
		dco.login(new AppletBase() {
			public void closeSession(Session session) throws NotesException {
				appletClosed = session;
			}
		});
		Session session = dco.getSession();
		assertEquals("Alice Smith", dco.getUserName());
		dco.logout();
		assertSame(session, appletClosed);

		dco.login(new JAppletBase() {
			public void closeSession(Session session) throws NotesException {
				jappletClosed = session;
			}
		});
		session = dco.getSession();
		dco.logout();
		assertSame(session, jappletClosed);
		// After logout getSession is null, and the other beans refuse this DCOSession.
		assertNull(dco.getSession());

		assertRefused(new DCOException(DCOException.INVALIDSESSION), () -> new DCOMail().setDcoSession(dco));
		assertRefused(new DCOException(DCOException.INVALIDSESSION), () -> new DCOCalendarEntry().setDcoSession(dco));
	}

	/*
	 * An empty user and a token never issued are refused.
	 */
	@Test
	public void refusesAnEmptyUserAndAnUnknownToken() throws Exception {
		assertRefused(new DCOException(DCOException.NEEDUSERNAME), () -> new DCOSession().login("Domino1", "", "password"));
		// 4486 is the error the stub NotesFactory raises for a token it never issued.
		assertRefused(new DCOException(new NotesException(4486, "")), () -> new DCOSession().login("Domino1", "never issued"));
	}
}
