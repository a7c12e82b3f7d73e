package lotus.dco.beans;

import java.io.Serializable;
import java.util.Vector;

import lotus.domino.Database;
import lotus.domino.DateTime;
import lotus.domino.DbDirectory;
import lotus.domino.Document;
import lotus.domino.NotesException;
import lotus.domino.RichTextItem;
import lotus.domino.RichTextStyle;
import lotus.domino.Session;
import lotus.domino.View;

/**
 * Bean for one calendar entry. create writes it as a document to the user's mail database, and
 * search reads matching entries back as new instances. Both need a session, set through
 * setDcoSession or setSession.
 */
public class DCOCalendarEntry 
extends DCOBase
implements Serializable {

	/*******************************************************************************************
	 * Constants and static values
	 ******************************************************************************************/
	//Constants defining the type of appointments
	public static final int APPOINTMENT = 0;
	public static final int ANNIVERSARY = 1;
	public static final int ALL_DAY_EVENT = 2;
	public static final int MEETING = 3;
	public static final int REMINDER = 4;
	public static final int ANY = 5;

	/**
	 * Index i holds the label for the constant with value i, from APPOINTMENT (0) to REMINDER (4).
	 * AppointmentTypeEditor relies on this order. ANY (5) has no label.
	 */
	public static final String appointment_text[] = {
		"Appointment",
		"Anniversary",
		"All Day Event",
		"Meeting",
		"Reminder"};

	public static final int appointment_value[] = {
		APPOINTMENT,  ANNIVERSARY,  ALL_DAY_EVENT,  MEETING,  REMINDER};

	/*******************************************************************************************
	 * Local data 
	 ******************************************************************************************/
	private String subject;
	private String location;
	private String startDateTime;
	private String endDateTime;
	private String description;
	/**
	 * The constructor replaces this with APPOINTMENT. ANY is only ever used as a search wildcard.
	 */
	private int entryType = ANY;

	//Notes.
	private DCOSession dcoSession;
	private Session session;

	//Name of this class
	private static final String myName = "DCOCalendarEntry";

	/*******************************************************************************************
	 * Constructors 
	 ******************************************************************************************/
	public DCOCalendarEntry() {
		super(false,myName);
		subject = "";
		location = "";
		startDateTime = "";
		endDateTime = "";
		description = "";
		entryType = APPOINTMENT;
		dcoSession = null;
		session = null;
	}


	/*******************************************************************************************
	 * Functions 
	 ******************************************************************************************/
	/*
	 * Do the actual creation of the calendar entry.
	 */
	public void create() 
	throws DCOException {
		//Lotus Notes stuff that must be destroyed
		DbDirectory dir = null;
		DateTime dt_start = null;
		DateTime dt_end = null;

		try {
			// Checked before any Notes call, so a bean without a session fails with INVALIDSESSION
			// rather than a null dereference.
			if(session == null) {
				throw new DCOException(DCOException.INVALIDSESSION);
			}
			//Get hold of their mailfile.
			dir = session.getDbDirectory("");
			Database dbMail = dir.openMailDatabase();

			//Create the document.	
			Document doc = dbMail.createDocument();

			//Fill in the fields
			if (debug) {
				printDebug("In the create method ");
				printDebug("The class name is " + this.getClass().getName());
				printDebug("The subject is " + subject);
				printDebug("The startDateTime is " + startDateTime);
				printDebug("The endDateTime is " + endDateTime);
				printDebug("The description is " + description);
				printDebug("The entryType is " + entryType);
			}
			//Create the appointment so that it has the necessary fields
			//to make it display correctly in the calendar view.
			doc.appendItemValue("Form", "Appointment");
			doc.appendItemValue("subject", subject);
			doc.appendItemValue("location", location);
			doc.appendItemValue("Chair", session.getUserName());
			doc.appendItemValue("Principal", session.getUserName());
			Vector excludeFromView = new Vector();
			excludeFromView.addElement("D");
			excludeFromView.addElement("S");
			doc.appendItemValue("ExcludeFromView", excludeFromView);

			RichTextItem rtitem = doc.createRichTextItem("Body");
			RichTextStyle rtStyle = session.createRichTextStyle();
			rtStyle.setFontSize(9);
			rtitem.appendStyle(rtStyle);
			rtitem.appendText(description);

			//If they didn't specify a start date and time, give them right now.
			if("".equals(startDateTime)) {
				dt_start = session.createDateTime("Now");
			} else {
				dt_start = session.createDateTime(startDateTime);
			}
			doc.appendItemValue("CalendarDateTime", dt_start);
			doc.appendItemValue("StartDate", dt_start);
			doc.appendItemValue("StartTime", dt_start);
			doc.appendItemValue("StartDateTime", dt_start);

			//If they didn't specify an end date and time, give them an hour after the start.
			//dt_end then refers to the same object as dt_start, which is
			//adjusted only after the start items have been written.
			if("".equals(endDateTime)) {
				dt_end = dt_start;
				dt_end.adjustHour(1);
			} else {
				dt_end = session.createDateTime(endDateTime);
			}
			doc.appendItemValue("endDate", dt_end);
			doc.appendItemValue("endTime", dt_end);	
			doc.appendItemValue("endDateTime", dt_end);	

			//Put in the entry type
			switch(entryType) {
			case DCOCalendarEntry.APPOINTMENT:
				doc.appendItemValue("AppointmentType", "0");
				doc.appendItemValue("_ViewIcon", 160);
				break;
			case DCOCalendarEntry.ANNIVERSARY:
				doc.appendItemValue("AppointmentType", "1");
				doc.appendItemValue("_ViewIcon", 63);
				break;
			case DCOCalendarEntry.ALL_DAY_EVENT:
				doc.appendItemValue("AppointmentType", "2");
				doc.appendItemValue("_ViewIcon", 9);
				break;
			case DCOCalendarEntry.MEETING:
				doc.appendItemValue("AppointmentType", "3");
				doc.appendItemValue("_ViewIcon", 158);
				break;
			case DCOCalendarEntry.REMINDER:
				doc.appendItemValue("AppointmentType", "4");
				doc.appendItemValue("_ViewIcon", 10);
				break;
			// Values outside 0 to 4, such as 7 set through setEntryType, end here. The throw comes
			// before save, so no document is stored.
			default:
				//shouldn't happen, but check anyway
				throw new DCOException(DCOException.NEEDAPPTTYPE);
			}

			//Save the document.
			doc.save(true, true);


			//Clean up
			dbMail.recycle();
			dir.recycle();

		}
		catch(NotesException ne) {
			throw new DCOException(ne);
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new DCOException(e.getMessage());
		} finally {
			// Runs on success and on failure, so the directory and date objects are recycled in
			// both cases.
			try {
				if(dir != null) dir.recycle();
				if(dt_start != null) dt_start.recycle();
				if(dt_end != null) dt_end.recycle();
			} catch(NotesException ne) {		
				if(debug) ne.printStackTrace();
			}
		}
	}



	/*
	 * search for calendar entries
	 * @param startDate, the starting date of the search
	 * @param endDate, the ending date of the search
	 * @param eType, the entry type to search for
	 * @param mEntries, the maximum number of entries to get. A 0 value means 
	 * get all of the calendar entries.
	 * @return calendarEntries, a vector containing the caledar entries which 
	 * match the search criteria.
	 * @throws DCOException
	 */
	public Vector search(String startDate, String endDate, int eType, int mEntries) throws DCOException {
		//Lotus notes objects which must be destroyed
		DbDirectory dir = null;
		DateTime dtStart = null;
		DateTime dtEnd = null;

		//The vector which will hold the calendar entries
		Vector calendarEntries = new Vector();

		//Flags for whether or not search criteria was specified.
		boolean hasStart = true;
		boolean hasEnd = true;

		//Treat negative values for mEntries as zero
		if(mEntries < 0) {
			mEntries = 0;
		}

		try {
			if(session == null) {
				throw new DCOException(DCOException.INVALIDSESSION);
			}

			//Check for the start and end dates.
			if(!"".equals(startDate)) {
				dtStart = session.createDateTime(startDate);
			} else {
				hasStart = false;
				dtStart = session.createDateTime("Today");
			}
			if(!"".equals(endDate)) {
				dtEnd = session.createDateTime(endDate);
			} else {
				hasEnd = false;
				dtEnd = session.createDateTime("Today");
			}
			

			if (debug) {
				printDebug("In the search method ");
				printDebug("The class name is " + this.getClass().getName());
				printDebug("The search start date is " + dtStart);
				printDebug("The search end date is " + dtEnd); 
				printDebug("The entry type to search for is " + eType);
				printDebug("The maximum entries to search for are " + mEntries);
			}

			//Open their mail database
			dir = session.getDbDirectory("");
			Database dbMail = dir.openMailDatabase();
			if(debug) {
				printDebug("Successfully opened the mail database");
			}
			//Set up a few search variables
			int entryCount = 0;

			//Open the calendar view.
			View calView = dbMail.getView("Calendar");
			if(debug) {
				printDebug("Got the calendar view");
			}
			Document memoDoc = calView.getFirstDocument();
			if(debug) {
				printDebug("Opened the first document");
			}
			//Count the first document
			entryCount++;
			while((memoDoc != null) ) {

				Vector cols = memoDoc.getColumnValues();
				//need to check the possibility that the column values may not contain
				//a DateTime vector. The type of calendar entry determines this.
				DateTime entryStart;
				// Some entry types have a DateTime in the first view column and others do not. In
				// that case the start is read from the StartDateTime item.
				if(cols.elementAt(0).getClass().getName().endsWith("DateTime")) {
					entryStart = (DateTime)cols.elementAt(0);
				} else {
					//have to get the start date in the long way
					entryStart = (DateTime)memoDoc.getItemValue("StartDateTime").elementAt(0);
				}
				
				//get the calendar entry type
				int memoType = Integer.parseInt((String)memoDoc.getItemValue("AppointmentType").elementAt(0));

				boolean addMemo = true;

				//See if it is the type of appointment being searched for.
				if( (eType == DCOCalendarEntry.ANY) || (memoType == eType)) {	

					//See if the appointment date is within the bounds of the search
					if( (hasStart) && (dtStart.timeDifference(entryStart) > 0) ) { 
						addMemo = false;
					}
					if( (hasEnd) && (dtEnd.timeDifference(entryStart) < 0) ) {
						addMemo = false;
					}

					//If we are OK to add, then add it.
					if(addMemo == true) {
						// The new entries carry no session. Calling create or search on them
						// throws INVALIDSESSION until a session is set.
						DCOCalendarEntry dcoCalendarEntry = new DCOCalendarEntry();
						dcoCalendarEntry.entryType =  memoType;
						//Subject
						Vector sub = memoDoc.getItemValue("Subject");
						if(!sub.isEmpty()) dcoCalendarEntry.subject =  (String)sub.firstElement();

						//Location
						Vector loc = memoDoc.getItemValue("location");
						if(!loc.isEmpty()) dcoCalendarEntry.location =  (String)loc.firstElement();

						//Start Date and Time
						Vector sdt = memoDoc.getItemValue("StartDateTime");
						if(!sdt.isEmpty()) dcoCalendarEntry.startDateTime =  ((DateTime)sdt.firstElement()).toString();

						//End Date and Time
						Vector edt = memoDoc.getItemValue("EndDateTime");
						if(!edt.isEmpty()) dcoCalendarEntry.endDateTime =   ((DateTime)edt.elementAt(0)).toString();

						//Description
						Vector bod = memoDoc.getItemValue("Body");
						if(!bod.isEmpty()) dcoCalendarEntry.description =  (String)bod.elementAt(0);

						//Add the entry to the vector of calendarEntries
						calendarEntries.addElement(dcoCalendarEntry);

						//See if they asked for only a certain number of memos.
						if(entryCount == mEntries) {
							return calendarEntries;
						} else {
							//Get the next document
							memoDoc = calView.getNextDocument(memoDoc);
							entryCount++;
						}
					} else {
						//Get the next document
						memoDoc = calView.getNextDocument(memoDoc);
					}
				} else {
					//Get the next document
					memoDoc = calView.getNextDocument(memoDoc);
				}
			}
			return calendarEntries;
		}
		catch(Exception e) {
			// NotesException is caught here as well, so its id is not mapped to the fixed texts
			// that create uses.
			throw new DCOException(e.getMessage());
		}
		finally {
			try {
				if(dir != null) dir.recycle();
				if(dtStart != null) dtStart.recycle();
				if(dtEnd != null) dtEnd.recycle();
			} catch(NotesException ne) {
				if(debug) ne.printStackTrace();
			}
		}

	}

	/*******************************************************************************************
	 * Getter/Setter Functions 
	 ******************************************************************************************/
	/*
	 * Set the subject field.
	 * @param str, the subject of the calendar entry
	 */
	public void setSubject(String str) {
		if(debug) {
			printDebug("*setSubject* to " + str);
		}

		subject = str;
	}

	/*
	 * Get hold of the subject.
	 * @return  the subject of the calendar entry
	 */
	public String getSubject() {
		if(debug) {
			printDebug("*getSubject* to " + subject);
		}

		return subject;
	}

	/*
	 * Set the location.
	 * @param str, the location of the calendar entry
	 */
	public void setLocation(String str) {
		if(debug) {
			printDebug("*setLocation* to " + str);
		}
		location = str;
	}

	/*
	 * Get hold of the location.
	 * @return  the location of the meeting
	 */
	public String getLocation() {
		if(debug) {
			printDebug("*getLocation* to " + location);
		}

		return location;
	}

	/*
	 * Set startDate, the starting date.
	 * @param str, the starting date and time.
	 */
	public void setStartDateTime(String str) {
		if(debug) {
			printDebug("*setStartDate* to " + str);
		}

		startDateTime = str;
	}

	/*
	 * Get startDate the starting date and time.
	 * @return  the starting date and time.
	 */
	public String getStartDateTime() {
		if(debug) {
			printDebug("*getStartDate* = " + startDateTime);
		}

		return startDateTime;
	}

	/*
	 * Set endDate, the ending date.
	 * @param str, the ending date and time
	 */
	public void setEndDateTime(String str) {
		if(debug) {
			printDebug("*setEndDate* to " + str);
		}

		endDateTime = str;
	}

	/*
	 * Get endDate the ending date and time.
	 * @return  the ending date and time.
	 */
	public String getEndDateTime() {
		if(debug) {
			printDebug("*getEndDate* to " + endDateTime);
		}

		return endDateTime;
	}

	/*
	 * Set the description.
	 * @param str, the description of the calendar entry
	 */
	public void setDescription(String str) {
		if(debug) {
			printDebug("*setDescription* to " + str);
		}

		description = str;
	}

	/*
	 * Get hold of the descripion.
	 * @return  the description of the calendar entry
	 */
	public String getDescription() {
		if(debug) {
			printDebug("*getDescription* to " + description);
		}

		return description;
	}
	/*
	 * Set the entryType. ANY is not accepted here.
	 * @param num, the type of calendar entry
	 */
	public void setEntryType(int num) throws DCOException  {
		if(debug) {
			printDebug("*setEntryType* to " + num);
		}
		// Only ANY is rejected here. Other out-of-range values are accepted and fail later in
		// create.
		if(num == ANY) {
			throw new DCOException(DCOException.ANYISINVALID);
		} else {

			entryType = num;
		}
	}

	/*
	 * Get hold of the calendar entry type.
	 * @return  an ineteger description of the meeting entry type.
	 */
	public int getEntryType() {
		if(debug) {
			printDebug("*getEntryType* to " + entryType);
		}

		return entryType;
	}

	/*
	 * Set the DCOSession and take its Lotus Notes session.
	 * @param ds, the DCOSession
	 */
	public void setDcoSession(DCOSession ds) throws DCOException {
		if(debug) {
			printDebug("*setDcoSession* ");
		}

		dcoSession = ds;
		session = dcoSession.getSession();
		//Check for a valid session
		if(session == null) {
			throw new DCOException(DCOException.INVALIDSESSION);
		}
	}

	/*
	 * Get hold the DCOSession.
	 * @return  the DCOSession associated with this calendar entry
	 */
	public DCOSession getDcoSession() {
		if(debug) {
			printDebug("*getDcoSession*");
		}

		return dcoSession;
	}

	/*
	 * Set the Lotus NotesSession.
	 * @param ns, the Lotus Notes session
	 */
	public void setSession(Session ns) throws DCOException {
		if(debug) {
			printDebug("*setSession* ");
		}

		session = ns;
		dcoSession = null;
		//Check for a valid session
		if(session == null) {
			throw new DCOException(DCOException.INVALIDSESSION);
		}

	}

	/*
	 * Get hold the Lotus NotesSession.
	 * @return  the Lotus Notes session associated with this calendar entry
	 */
	public Session getSession() {
		if(debug) {
			printDebug("*getSession*");
		}

		return session;
	}
}
