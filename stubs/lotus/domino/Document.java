/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * A document of a database, and the router that mails it.
 */
package lotus.domino;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Document extends Base {

	// the database the document belongs to
	private Database database;
	// the items by name in lower case: a Vector of values, or a RichTextItem
	private Hashtable items = new Hashtable();
	// the attached files' bytes by name
	private Hashtable attachments = new Hashtable();
	private boolean saveMessageOnSend;

	Document(Database database) {
		this.database = database;
	}

	/*
	 * Sets the item of that name, in any case, to the value, a Vector's elements being its values;
	 * a DateTime is copied, so that a later change of it leaves the item as it was.
	 */
	public void appendItemValue(String name, Object value) throws NotesException {
		Vector values = new Vector();
		if (value instanceof Vector) values.addAll((Vector) value);
		else values.addElement(value instanceof DateTime ? new DateTime((DateTime) value) : value);
		// This stub replaces an item of the same name, while Notes appendItemValue adds a second
		// item.
		items.put(name.toLowerCase(), values);
	}

	/*
	 * The values of the item of that name, in any case; a rich text item's text as one String;
	 * empty when there is no such item.
	 */
	public Vector getItemValue(String name) {
		Object item = items.get(name.toLowerCase());
		Vector values = new Vector();
		if (item instanceof RichTextItem) values.addElement(((RichTextItem) item).text.toString());
		else if (item != null) values.addAll((Vector) item);
		return values;
	}

	/*
	 * A new rich text item of that name.
	 */
	public RichTextItem createRichTextItem(String name) throws NotesException {
		RichTextItem item = new RichTextItem(this);
		items.put(name.toLowerCase(), item);
		return item;
	}

	/*
	 * Attaches the file's bytes under name, which the $FILE item lists.
	 */
	void attach(String name, byte[] bytes) throws NotesException {
		attachments.put(name, bytes);
		Vector files = getItemValue("$FILE");
		files.addElement(name);
		appendItemValue("$FILE", files);
	}

	/*
	 * Whether send keeps the memo in the sender's database too.
	 */
	public void setSaveMessageOnSend(boolean save) throws NotesException {
		saveMessageOnSend = save;
	}

	/*
	 * Routes a copy of the memo into the ($Inbox) of each recipient given.
	 */
	public void send(Vector recipients) throws NotesException {
		Vector delivered = new Vector();
		for (int i = 0; i < recipients.size(); i++) {
			Database mailFile = Database.mailFile((String) recipients.elementAt(i));
			if (delivered.contains(mailFile)) continue;
			delivered.addElement(mailFile);
			mailFile.inbox.addElement(copyInto(mailFile));
		}
		if (saveMessageOnSend) save(true, false);
	}

	/*
	 * A copy of this document in another database.
	 */
	private Document copyInto(Database other) {
		Document copy = new Document(other);
		for (Enumeration names = items.keys(); names.hasMoreElements();) {
			Object name = names.nextElement();
			Object item = items.get(name);
			if (item instanceof RichTextItem) {
				RichTextItem text = new RichTextItem(copy);
				text.text.append(((RichTextItem) item).text);
				copy.items.put(name, text);
			}
			else copy.items.put(name, new Vector((Vector) item));
		}
		copy.attachments.putAll(attachments);
		return copy;
	}

	/*
	 * Keeps the document in its database.
	 */
	public void save(boolean force, boolean makeResponse) throws NotesException {
		if (!database.documents.contains(this)) database.documents.addElement(this);
	}

	/*
	 * The document's columns in the Calendar view: its CalendarDateTime.
	 */
	public Vector getColumnValues() throws NotesException {
		return getItemValue("CalendarDateTime");
	}
}
