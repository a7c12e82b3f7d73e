/*
 * Exercises DCOCalendarEntry against the in-memory server: entries are created through a signed-in
 * DCOSession, then read back either from the user's Calendar view, which sorts Appointment-form
 * documents by CalendarDateTime, or through the bean's search. Each test signs in its own user,
 * since mail databases are kept by common name for the life of the JVM and a shared one would mix
 * entries across tests.
 */
package lotus.dco.beans;

import static lotus.dco.beans.DCOMailTest.item;
import static lotus.dco.beans.Refusals.assertRefused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import lotus.domino.DateTime;
import lotus.domino.Document;
import lotus.domino.NotesFactory;
import lotus.domino.Session;

import org.junit.Test;

public class DCOCalendarEntryTest {

	static DCOSession signIn(String user) throws Exception {
		DCOSession dco = new DCOSession();
		dco.login("Domino1", user, "password");
		return dco;
	}

	/**
	 * Location and description come from the subject, so subject Review gives Room Review and
	 * About Review, which the tests find again.
	 */
	static void create(DCOSession dco, String subject, String start, String end, int type) throws Exception {
		DCOCalendarEntry entry = new DCOCalendarEntry();
		entry.setDcoSession(dco);
		entry.setSubject(subject);
		entry.setLocation("Room " + subject);
		entry.setStartDateTime(start);
		entry.setEndDateTime(end);
		entry.setDescription("About " + subject);
		entry.setEntryType(type);
		entry.create();
	}

	/**
	 * The common name alone reaches the same mail database the bean wrote to, because mail files
	 * are keyed by lower-cased common name; an empty view gives null.
	 */
	static Document firstInCalendar(String user) throws Exception {
		return NotesFactory.createSession("Domino1", user, "").getDbDirectory("").openMailDatabase().getView("Calendar").getFirstDocument();
	}

	/*
	 * The subjects of the entries, in order.
	 */
	static String subjects(Vector entries) {
		String subjects = "";
		for (int i = 0; i < entries.size(); i++) subjects += ((DCOCalendarEntry) entries.elementAt(i)).getSubject() + " ";
		return subjects.trim();
	}

	/*
	 * An entry created with DCOCalendarEntry stands in the Calendar view with its items.
	 */
	@Test
	public void createsAnEntryInTheCalendar() throws Exception {
		// The end has no AM or PM, so it is read on the 24-hour clock and expected back as
		// 11:30:00 AM; MEETING is expected as the text 3.
		create(signIn("Carl Owner/Acme"), "Review", "12/24/2026 10:00 AM", "12/24/2026 11:30", DCOCalendarEntry.MEETING);
		Document doc = firstInCalendar("Carl Owner");
		assertEquals("Review", item(doc, "Subject"));
		assertEquals("Room Review", item(doc, "Location"));
		assertEquals("About Review", item(doc, "Body"));
		assertEquals("12/24/2026 10:00:00 AM", item(doc, "StartDateTime"));
		assertEquals("12/24/2026 11:30:00 AM", item(doc, "EndDateTime"));
		assertEquals("3", item(doc, "AppointmentType"));
		assertEquals("CN=Carl Owner/O=Acme", item(doc, "Chair"));
	}

	/*
	 * Search gives the entries of several types and days in date order, with their fields.
	 */
	@Test
	public void searchesEntriesInDateOrder() throws Exception {
		DCOSession dco = signIn("Sue Owner/Acme");
		create(dco, "Party", "12/26/2026", "12/26/2026 11:59 PM", DCOCalendarEntry.ANNIVERSARY);
		create(dco, "Standup", "12/24/2026 09:00", "12/24/2026 09:15", DCOCalendarEntry.APPOINTMENT);
		create(dco, "Call", "12/25/2026 02:00 pm", "12/25/2026 02:30 PM", DCOCalendarEntry.REMINDER);

		DCOCalendarEntry search = new DCOCalendarEntry();
		search.setDcoSession(dco);
		// Empty start and end leave the range open and a count of 0 sets no limit, so all three
		// return sorted by start.
		Vector found = search.search("", "", DCOCalendarEntry.ANY, 0);
		assertEquals("Standup Call Party", subjects(found));
		DCOCalendarEntry call = (DCOCalendarEntry) found.elementAt(1);
		assertEquals("Room Call", call.getLocation());
		assertEquals("12/25/2026 02:00:00 PM", call.getStartDateTime());
		assertEquals("12/25/2026 02:30:00 PM", call.getEndDateTime());
		assertEquals("About Call", call.getDescription());
		assertEquals(DCOCalendarEntry.REMINDER, call.getEntryType());
	}

	/*
	 * Search keeps to the dates given, the type and the max count.
	 */
	@Test
	public void searchKeepsToDatesTypeAndCount() throws Exception {
		DCOSession dco = signIn("Tim Owner/Acme");
		create(dco, "First", "12/01/2026 10:00", "", DCOCalendarEntry.APPOINTMENT);
		create(dco, "Second", "12/02/2026 10:00", "", DCOCalendarEntry.MEETING);
		create(dco, "Third", "12/03/2026 10:00", "", DCOCalendarEntry.APPOINTMENT);
		DCOCalendarEntry search = new DCOCalendarEntry();
		search.setDcoSession(dco);
		// Entries sit at 10:00 on three days; a bound equal to the second entry's time keeps it
		// either way, so both bounds are inclusive.
		assertEquals("Second Third", subjects(search.search("12/02/2026 10:00", "", DCOCalendarEntry.ANY, 0)));
		assertEquals("First Second", subjects(search.search("", "12/02/2026 10:00", DCOCalendarEntry.ANY, 0)));
		assertEquals("First Third", subjects(search.search("", "", DCOCalendarEntry.APPOINTMENT, 0)));
		// The count cuts the date-ordered matches: 2 keeps the two earliest, and APPOINTMENT with
		// 1 keeps only the earlier appointment.
		assertEquals("First Second", subjects(search.search("", "", DCOCalendarEntry.ANY, 2)));
		assertEquals("First", subjects(search.search("", "", DCOCalendarEntry.APPOINTMENT, 1)));
	}

	/*
	 * No start is now; no end an hour after the start.
	 */
	@Test
	public void startsNowAndEndsAnHourLater() throws Exception {
		create(signIn("Nan Owner/Acme"), "Now", "", "", DCOCalendarEntry.APPOINTMENT);
		Session session = NotesFactory.createSession("Domino1", "Nan Owner", "");
		Document doc = firstInCalendar("Nan Owner");
		DateTime start = (DateTime) doc.getItemValue("StartDateTime").elementAt(0);
		DateTime end = (DateTime) doc.getItemValue("EndDateTime").elementAt(0);
		// timeDifference is this time minus the argument in seconds, so now less the start must
		// fall between 0 and 59.
		int sinceStart = session.createDateTime("Now").timeDifference(start);
		assertTrue(sinceStart >= 0 && sinceStart < 60);
		assertEquals(3600, end.timeDifference(start));
	}

	/*
	 * ANY, no session and a date the server can't read are refused.
	 */
	@Test
	public void refusesAnyNoSessionAndAnUnreadableDate() throws Exception {
		assertRefused(new DCOException(DCOException.ANYISINVALID), () -> new DCOCalendarEntry().setEntryType(DCOCalendarEntry.ANY));
		assertRefused(new DCOException(DCOException.INVALIDSESSION), () -> new DCOCalendarEntry().create());
		try {
			// A day-first date gives month 31, which the strict US parser rejects; the calendar
			// must stay empty, so nothing was saved.
			create(signIn("Una Owner/Acme"), "Late", "31/12/2026", "", DCOCalendarEntry.APPOINTMENT);
			fail();
		} catch (DCOException e) {
			assertNull(firstInCalendar("Una Owner"));
		}
	}
}
