/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A mail database of the in-memory Domino server: one a person, kept for the life of the JVM.
 */
package lotus.domino;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class Database extends Base {

	// the server's mail databases, by their person's common name in lower case
	private static Hashtable mailFiles = new Hashtable();

	// the person's common name as first given
	private String title;
	// the documents saved in the database
	Vector documents = new Vector();
	// the memos delivered to the database, in order of arrival
	Vector inbox = new Vector();

	private Database(String title) {
		this.title = title;
	}

	/*
	 * The person's mail database, made on first use: "Bob Jones", " bob jones" and
	 * "Bob Jones/Acme" are one person.
	 */
	static synchronized Database mailFile(String person) {
		String title = Session.commonName(person);
		String key = title.toLowerCase();
		Database db = (Database) mailFiles.get(key);
		if (db == null) {
			db = new Database(title);
			mailFiles.put(key, db);
		}
		return db;
	}

	/*
	 * A Calendar document's CalendarDateTime.
	 */
	private static LocalDateTime start(Object doc) {
		return ((DateTime) ((Document) doc).getItemValue("CalendarDateTime").firstElement()).value;
	}

	/*
	 * A new document of this database.
	 */
	public Document createDocument() throws NotesException {
		return new Document(this);
	}

	/*
	 * The database's file path.
	 */
	public String getFilePath() throws NotesException {
		return "mail/" + title.toLowerCase().replace(' ', '_') + ".nsf";
	}

	/*
	 * The database's title.
	 */
	public String getTitle() throws NotesException {
		return title;
	}

	/*
	 * The view of that name, null when the database has none: ($Inbox) holds the memos
	 * delivered to it; Calendar the saved documents of the Appointment form, in order of their
	 * CalendarDateTime.
	 */
	public View getView(String name) throws NotesException {
		if (name.equals("($Inbox)")) return new View(inbox);
		if (!name.equals("Calendar")) return null;
		Vector calendar = new Vector();
		for (int i = 0; i < documents.size(); i++) {
			Document doc = (Document) documents.elementAt(i);
			if (doc.getItemValue("Form").contains("Appointment")) calendar.addElement(doc);
		}
		Collections.sort(calendar, new Comparator() {
			public int compare(Object a, Object b) {
				return start(a).compareTo(start(b));
			}
		});
		return new View(calendar);
	}
}
