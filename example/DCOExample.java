/*
 * A short program that uses the beans as other programs do: it signs in with DCOSession,
 * sends a memo with DCOMail, creates two calendar entries with DCOCalendarEntry, searches
 * them and prints what came back, then signs out. Run it after the build:
 *   java -cp target/classes example/DCOExample.java
 */
import java.util.Vector;

import lotus.dco.beans.DCOCalendarEntry;
import lotus.dco.beans.DCOMail;
import lotus.dco.beans.DCOSession;

public class DCOExample {

	public static void main(String[] args) throws Exception {
		DCOSession session = new DCOSession();
		session.login("password");
		System.out.println("Signed in as " + session.getUserFullName());

		DCOMail mail = new DCOMail();
		mail.setDcoSession(session);
		mail.setSendTo("Bob Jones/Acme, Carol White/Acme");
		mail.setSubject("Plans for the holidays");
		mail.setBody("The review and the party are in my calendar.");
		mail.setImportance(DCOMail.HIGH_IMPORTANCE);
		mail.send();
		System.out.println("Sent a memo to " + mail.getSendTo());

		create(session, "Holiday party", "Cafeteria", "12/18/2026 04:00 PM", "", DCOCalendarEntry.ANNIVERSARY);
		create(session, "Year-end review", "Room 4", "12/15/2026 10:00 AM", "12/15/2026 11:30 AM", DCOCalendarEntry.APPOINTMENT);

		DCOCalendarEntry search = new DCOCalendarEntry();
		search.setDcoSession(session);
		Vector found = search.search("12/01/2026", "12/31/2026", DCOCalendarEntry.ANY, 0);
		System.out.println("Found " + found.size() + " calendar entries:");
		for (int i = 0; i < found.size(); i++) {
			DCOCalendarEntry entry = (DCOCalendarEntry) found.elementAt(i);
			System.out.println("  " + DCOCalendarEntry.appointment_text[entry.getEntryType()] + ": " + entry.getSubject()
				+ " in " + entry.getLocation() + ", " + entry.getStartDateTime() + " to " + entry.getEndDateTime()
				+ " (" + entry.getDescription() + ")");
		}

		session.logout();
		System.out.println("Signed out");
	}

	// Creates a calendar entry in the user's mail database.
	static void create(DCOSession session, String subject, String location, String start, String end, int type) throws Exception {
		DCOCalendarEntry entry = new DCOCalendarEntry();
		entry.setDcoSession(session);
		entry.setSubject(subject);
		entry.setLocation(location);
		entry.setStartDateTime(start);
		entry.setEndDateTime(end);
		entry.setDescription(subject + ", " + location);
		entry.setEntryType(type);
		entry.create();
	}
}
