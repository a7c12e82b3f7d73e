/*
 * Holds one Domino Session at a time for a bean. The session can be opened through an applet base,
 * a Swing applet base, a password alone, a server/user/password triple, or a server and session
 * token. Each login call logs out any open session before opening a new one, then fills the cached
 * user name, full name, server name and token that the getters return. For local connections it
 * calls NotesThread.sinitThread and records isLocalConnect, so that termNotesSession later calls
 * stermThread to match; if opening fails after sinitThread, the thread is termed before the error
 * is rethrown as a DCOException. logout closes the session through whichever applet base opened
 * it, then recycles the session and clears it.
 */
package lotus.dco.beans;

import java.io.Serializable;

import lotus.domino.AppletBase;
import lotus.domino.JAppletBase;
import lotus.domino.NotesAppletContext;
import lotus.domino.NotesException;
import lotus.domino.NotesFactory;
import lotus.domino.NotesThread;
import lotus.domino.Session;

public class DCOSession extends DCOBase implements Serializable {

	private String userName = "";
  private String userFullName = "";
  private String serverName = "";
  private Session session = null;
  /**
   * Session token from getSessionToken, or the token passed to login(String,String); it stays
   * empty when the session cannot supply one.
   */
  private String token = "";
	private AppletBase ab = null;
	private JAppletBase jab = null;
	/**
	 * Tells termNotesSession whether to call NotesThread.stermThread; it starts true and is reset
	 * to true after each termination, so every login path sets it again.
	 */
	private boolean isLocalConnect = true;
	/**
	 * isApplet and isJApplet record which base opened the session, so logout can close it through
	 * that same base; the password and token logins set neither flag.
	 */
	private boolean isApplet = false;
	private boolean isJApplet = false;

	private final static String myName = "DCOSession";

  public DCOSession(){
		super(false, myName);
  }
  //////////////////////////////////////////////////////////////////
  /**
   * login... methods
   */
  //////////////////////////////////////////////////////////////////
	public void login(AppletBase ab) throws DCOException {
		// Set only after sinitThread succeeds, so the catch blocks call stermThread only when this
		// method itself initialised the thread.
		boolean threadInited = false;
		if (debug)	printDebug("===> login(AppletBase) <===");
		try {
			this.ab = ab;

			if (session!=null) {	//user has already logged in before. logout first
				if (debug) printDebug("session existed already, logout first.");
				logout();
			}

			if (debug) printDebug("OK, now session==null, let's open Session");
			session = this.ab.openSession();
			if (this.ab.isNotesLocal() == true) {
				isLocalConnect = true;
				NotesThread.sinitThread();
				threadInited = true;	//so that the thread can be term in case of Exception
				printDebug("AppletBase is local, thread is " + Thread.currentThread().getName());
			}
			else {
				isLocalConnect = false;
				printDebug("AppletBase is NOT local");
			}
			// The applet context supplies the server name, while both user names are read from the
			// session itself.
			NotesAppletContext context = this.ab.getContext(session);

			userName = session.getCommonUserName();
			userFullName = session.getUserName();
			serverName = context.getServer();

			try {
				// A session that cannot issue a token still counts as logged in; the token is
				// simply left empty.
				token = session.getSessionToken();
			} catch(NotesException e) {
				token = "";
			}
			if (debug) printDebug("token = <hidden>");

			isApplet = true;
	    if (debug) printDebug("--- returning from login(AppletBase) ---");
		}
		catch (NotesException e) {
			if (threadInited) {
	      threadInited = false;
	      if (debug) printDebug("Got NotesException, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
	      NotesThread.stermThread();
      }
			throw new DCOException(e);
		}
		catch (Exception e) {
			if (threadInited) {
	      threadInited = false;
	      if (debug) printDebug("Got Exception, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
	      NotesThread.stermThread();
      }
			// Non-Notes exceptions are rewrapped by message only, so their type and stack trace
			// are not carried into the DCOException.
			throw new DCOException(e.getMessage());
		}
	}	//login()
	/**************************************************************/
	public void login(JAppletBase jab) throws DCOException {
		// Follows the same flow as login(AppletBase), but through a JAppletBase, and it marks
		// isJApplet so that logout closes the session via jab.
		boolean threadInited = false;
		if (debug)	printDebug("===> login(JAppletBase) <===");
		try {
			this.jab = jab;

			if (session!=null) {	//user has already logged in before. logout first
				if (debug) printDebug("session existed already, logout first.");
				logout();
			}

			if (debug) printDebug("OK, now session==null, let's open Session");
			session = this.jab.openSession();
			if (this.jab.isNotesLocal() == true) {
				isLocalConnect = true;
				NotesThread.sinitThread();
				threadInited = true;	//so that the thread can be term in case of Exception
				printDebug("JAppletBase is local");
			}
			else {
				isLocalConnect = false;
				printDebug("JAppletBase is NOT local");
			}
			NotesAppletContext context = this.jab.getContext(session);

			userName = session.getCommonUserName();
			userFullName = session.getUserName();
			serverName = context.getServer();

			try {
				token = session.getSessionToken();
			} catch(NotesException e) {
				token = "";
			}
			if (debug) printDebug("token = <hidden>");

			isJApplet = true;
	    if (debug) printDebug("--- returning from login(JAppletBase) ---");
		}
		catch (NotesException e) {
			if (threadInited) {
	      threadInited = false;
	      if (debug) printDebug("Got NotesException, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
	      NotesThread.stermThread();
      }
			throw new DCOException(e);
		}
		catch (Exception e) {
			if (threadInited) {
	      threadInited = false;
	      if (debug) printDebug("Got Exception, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
	      NotesThread.stermThread();
      }
			throw new DCOException(e.getMessage());
		}
	}	//login()
	/**************************************************************/
	public void login(String password) throws DCOException {
		if (debug)	printDebug("===> login(pswd) <===");

		if (session!=null) {	//user has already logged in before. logout first
			if (debug) printDebug("session existed already, logout first.");
			logout();
		}

		// Null server and user make this a local login, and this.userName is then read back from
		// the new session.
		this.createNotesSession(null, null, password);
		if (debug) printDebug("--- returning from login(pswd) ---");
	}	//login(String pswd)
	/**************************************************************/
	public void login(String server, String user, String password) throws DCOException {
		if (debug) {
			printDebug("===> login(Server,User,Pswd) <===");
      if (server==null) printDebug(" Server=null");
      else if (server.equals("")) printDebug(" Server=space");
      else printDebug(" Server="+server);
			printDebug(" User="+user);
		}

		// The user check comes before logout, so a call with no user name fails without closing an
		// existing session.
		if ((user==null) || (user.equals(""))) {
			throw new DCOException(DCOException.NEEDUSERNAME);
		}

		if (session!=null) {	//user has already logged in before. logout first
			if (debug) printDebug("session existed already, logout first.");
			logout();
		}

		this.createNotesSession(server, user, password);
		if (debug) printDebug("--- returning from login(Server,User,Pswd) ---");
	}	//login(String,String,String)
	/**************************************************************/
	public void login(String serverName, String token) throws DCOException {
		if (debug) {
			printDebug("===> login(Server,Token) <===");
			printDebug(" Server="+serverName);
			printDebug(" Token=<hidden>");
		}

		if (session!=null) {	//user has already logged in before. logout first
			if (debug) printDebug("session existed already, logout first.");
			logout();
		}

		try {
      // Token logins are always treated as remote: no NotesThread initialisation is done, and the
      // given token is kept rather than fetched from the session.
      session = NotesFactory.createSession(serverName, token);
			userName = session.getCommonUserName();
			userFullName = session.getUserName();
			this.serverName = serverName;
			this.token = token;
			isLocalConnect = false;
	    if (debug) printDebug("--- returning from login(Server,Token) ---");
		}
		catch (NotesException e) {
			throw new DCOException(e);
		}
	}	//login(String,String)
	/**************************************************************/
	private void createNotesSession(String serverName, String userName, String password)
		  throws DCOException {

		String iName;
		boolean threadInited = false;

		if (debug) printDebug("===> createNotesSession() <===");

		// Maps the user argument to the name passed to NotesFactory: null or "" becomes null, any
		// letter case of "anonymous" becomes "", and anything else passes through; for example
		// "Anonymous" is sent as "" while this.userName keeps "Anonymous".
		if (userName==null) iName = null;
    else if (userName.equals("")) iName = null;
    else if (userName.equalsIgnoreCase("anonymous")) iName = "";
		else iName = userName;

		try {
			// A null or empty server means a local session, which needs sinitThread on this thread
			// before createSession; remote sessions skip the thread setup.
			if ((serverName==null) || (serverName.equals(""))) { //local login
		    if (debug) printDebug("init thread");
      	NotesThread.sinitThread();
      	threadInited = true;
      	if (debug) printDebug("*** AFTER init, active thread count: " + Thread.activeCount() + " *** current thread is "+Thread.currentThread().getName());
      	if (debug) printDebug("create local session");
      	session = NotesFactory.createSession(null, iName, password);
				isLocalConnect = true;
			}
			else {	//remote login
		    if (debug) printDebug("create remote session");
      	session = NotesFactory.createSession(serverName, iName, password);
				isLocalConnect = false;
			}

			// The common name is read from the session only when no user was supplied; a supplied
			// name is stored exactly as given.
			if ((userName==null) || (userName.equals(""))) this.userName = session.getCommonUserName();
      else this.userName = userName;
      this.userFullName = session.getUserName();
      // For a local login this stores null or "", whichever was passed in.
      this.serverName = serverName;
			try {
      	token = session.getSessionToken();
			}
			catch(NotesException e) {
				token = "";
			}
	    if (debug) printDebug("--- returning from createNotesSession() ---");
		}
		catch (NotesException e) {
      // Balances the sinitThread above, so a failed login leaves no thread initialisation behind.
      if (threadInited) {
        threadInited = false;
         if (debug) printDebug("Got NotesException, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
         NotesThread.stermThread();
      }
			throw new DCOException(e);
		}
		catch (Exception e) {
      if (threadInited) {
        threadInited = false;
        if (debug) printDebug("Got Exception, but sinitThread() has already been called, so let's execute stermThread() before throwing exception");
        NotesThread.stermThread();
      }
			throw new DCOException(e.getMessage());
		}
	}	//createNotesSession()
  //////////////////////////////////////////////////////////////////
  /**
   * logout() method
   */
  //////////////////////////////////////////////////////////////////
	public void logout() throws DCOException {
		if (debug)	printDebug("===> logout() <===");

		// Applet-based sessions are closed through their base before termNotesSession recycles
		// them; if closeSession throws, the flag stays set and termNotesSession is not reached.
		if (isApplet) {
			if (debug) printDebug("It's applet, so close the session.");
			try {
				ab.closeSession(session);
			}
			catch (NotesException e) {
				throw new DCOException(e);
			}
			isApplet=false;
		}
		else if (isJApplet) {
				if (debug) printDebug("It's Japplet, so close the session.");
				try {
					jab.closeSession(session);
				}
				catch (NotesException e) {
					throw new DCOException(e);
				}
				isJApplet=false;
		}
		this.termNotesSession();
		if (debug) printDebug("--- returning from logout() ---");
	}	//logout()
  //////////////////////////////////////////////////////////////////
  /**
   * termNotesSession() method
   */
  //////////////////////////////////////////////////////////////////
	private void termNotesSession() throws DCOException {
		if (debug) printDebug("===> termNotesSession() <===");
		try {
    	// A null session is skipped here, so recycle is only attempted on an open session.
    	if (session!=null) {
				session.recycle();
				if (debug) printDebug("session is recycled");
			}
		}
		catch (NotesException e) {
			throw new DCOException(e);
		}

		// Pairs with the sinitThread made by the local login paths.
		if (isLocalConnect) {	//then we need to term the thread
			if (debug) printDebug("It's local connection, let's term the thread.");
			if (debug) printDebug("*** BEFORE term, active thread count: " + Thread.activeCount() + " *** current thread is "+Thread.currentThread().getName());
			NotesThread.stermThread();
			if (debug) printDebug("*** AFTER term, active thread count: " + Thread.activeCount() + " *** current thread is "+Thread.currentThread().getName());
			if (debug) printDebug("thread has been terminated.");
		}

		// Clearing session lets the next login skip its logout step, and isLocalConnect returns to
		// its default.
		session = null;
		isLocalConnect = true;

    if (debug) printDebug("--- returning from termNotesSession() ---");
	}	//termNotesSession
  //////////////////////////////////////////////////////////////////
  /**
   * Getter's
   */
  //////////////////////////////////////////////////////////////////
  public String getUserFullName() {
    if (debug) printDebug("*get property userFullName: "+userFullName);
    return userFullName;
  }
	/**************************************************************/
  public String getUserName() {
    if (debug) printDebug("*get property userName: "+userName);
    return userName;
  }
	/**************************************************************/
	public String getServerName() {
		if (debug) printDebug("*get property serverName: "+serverName);
		return serverName;
	}
	/**************************************************************/
	public Session getSession() {
		if (debug) printDebug("*get property session");
		return session;
	}
	/**************************************************************/
	public String getToken() {
		// Unlike the other getters, this debug output never prints the value itself.
		if (debug) printDebug("*get property token: <hidden>");
		return token;
	}
}
