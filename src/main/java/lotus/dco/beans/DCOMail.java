/*
 * Builds and sends one Notes mail memo from bean properties: recipient lists, subject, body, flags
 * and optional file attachments. Callers set the properties and a session (setDcoSession or
 * setSession), then call send, which splits the address strings into recipient lists, opens the
 * user's mail database, fills a new Memo document and sends it. Importance, delivery priority and
 * delivery report are held as small ints whose values double as indexes into parallel arrays of
 * Notes item values. Attachment names are split and checked for existence when set, and only
 * embedded later by send.
 */
package lotus.dco.beans;

import java.io.File;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import lotus.domino.Database;
import lotus.domino.DbDirectory;
import lotus.domino.Document;
import lotus.domino.NotesException;
import lotus.domino.RichTextItem;
import lotus.domino.Session;

/**
 * Beans component for creating custom email messages with the Domino
 * Collaboration Object Model.
 */


public class DCOMail extends DCOBase implements Serializable
{

	/**
	 * Raw comma or semicolon separated list as given to the setter; send only tests it for
	 * emptiness and embeds the names split into attachmentFileNameV.
	 */
	private String attachmentFileName;
	private String blindCopyTo;
	private String body;
	private String copyTo;
	private int deliveryPriority;
	private int deliveryReport;
	private int importance;
	private boolean returnReceipt;
	private String sendTo;
	private String subject;
	/**
	 * Set together with session by setDcoSession; setSession clears it, so both setters reset the
	 * pair.
	 */
	private DCOSession dcoSession;
	private Session session;
	/**
	 * Replaced on every setAttachmentFileName call, even when that call then throws, so it can
	 * hold names the string field does not.
	 */
	private Vector attachmentFileNameV;

	public static final int NORMAL_IMPORTANCE = 0;
	public static final int HIGH_IMPORTANCE = 1;
	public static final int LOW_IMPORTANCE = 2;
	protected static final String[] importance_text = {"Normal", "High", "Low"};
	protected static final int[] importance_value = {NORMAL_IMPORTANCE,HIGH_IMPORTANCE,LOW_IMPORTANCE};
	/**
	 * Indexed directly by importance in send, so it must stay aligned with the constants above;
	 * the null entry for the normal value is never used because send skips writing the item then.
	 */
	private String[] importance_Notes_value = {null, "1", "3"};


	public static final int NORMAL_PRIORITY = 0;
	public static final int HIGH_PRIORITY = 1;
	public static final int LOW_PRIORITY = 2;
	protected static final String[] deliveryPriority_text = {"Normal", "High", "Low"};
	protected static final int[] deliveryPriority_value = {NORMAL_PRIORITY,HIGH_PRIORITY,LOW_PRIORITY};
	/**
	 * Aligned by index with the priority constants; entry 0 is skipped in send just like
	 * importance.
	 */
	private String[] deliveryPriority_Notes_value = {null, "H", "L"};

	public static final int NO_REPORT = 0;
	public static final int ONLYONFAILURE_REPORT = 1;
	public static final int CONFIRMDELIVERY_REPORT = 2;
	public static final int TRACEENTIREPATH_REPORT = 3;
	protected static final String[] deliveryReport_text = {"No Report", "Only on Failure Report", "Confirm Delivery Report",
                                       "Trace Entire Path Report"};
	protected static final int[] deliveryReport_value = {NO_REPORT,ONLYONFAILURE_REPORT,CONFIRMDELIVERY_REPORT,TRACEENTIREPATH_REPORT};
	/**
	 * Four entries, one per report constant; send writes nothing for NO_REPORT, so the null in
	 * slot 0 is never read.
	 */
	private String[] deliveryReport_Notes_value = {null, "B", "C", "T"};


	private static final String myName = "DCOMail";



	//   Default constructor
	public DCOMail()
	{
		super(false, myName);
		// Strings start empty rather than null because send calls equals on the address fields and
		// length on body.
		attachmentFileName="";
		blindCopyTo  ="";
		body="";
		copyTo="";
		deliveryPriority=NORMAL_PRIORITY;
		deliveryReport = NO_REPORT;
		importance =NORMAL_IMPORTANCE ;
		returnReceipt=false;
		sendTo="";
		subject="";
		dcoSession=null;
		session = null;
	}



	/**
	 This function sends a composed email message.
	*/
	public void send() throws DCOException
	{
		Database mailDb = null;
		DbDirectory dir = null;
		Document doc;
		RichTextItem rtitem;

		// Body text is appended to the rich text item in chunks of at most this many characters.
		int MAX_LENGTH = 20000;

		if (debug)
		{
			printDebug("===> send() <===");
			printDebug(" class name=" + getClass().getName());
			printDebug(" returnReceipt="+(returnReceipt?"true":"false"));
			printDebug(" sendTo="+sendTo);
			printDebug(" copyTo="+copyTo);
			printDebug(" blindCopyTo="+blindCopyTo);
			printDebug(" subject="+subject);
			printDebug(" body="+body);
			printDebug(" attachmentFileName="+attachmentFileName);
		}

		Vector sendToV = new Vector();
		Vector copyToV = new Vector();
		Vector blindCopyToV= new Vector();
		Vector allRecipsV = new Vector();

		// At least one of the three address fields must be non-empty, checked before any Notes
		// call.
		if (sendTo.equals("")&&copyTo.equals("")&&blindCopyTo.equals("")){
			throw  new DCOException(DCOException.NEEDDESTINATION);
        }

		// Each list is split into its own vector and every name is also appended to allRecipsV,
		// which is the list the memo is actually sent to; a name given in two fields appears
		// twice.
		if (!sendTo.equals("")) sendToV = tokenizingMe(sendTo,allRecipsV);
		if (!copyTo.equals("")) copyToV = tokenizingMe(copyTo,allRecipsV);
		if (!blindCopyTo.equals("")) blindCopyToV = tokenizingMe(blindCopyTo,allRecipsV);

		try
		{
			// Thrown inside the try, so it is caught below by the generic Exception handler and
			// rebuilt from its message alone.
			if (session==null) throw new DCOException(DCOException.INVALIDSESSION);

			dir = session.getDbDirectory("");
			if (debug) printDebug("got Db directory");
			// Opens the current user's mail database through the session's database directory; dir
			// is recycled in the finally block.
			mailDb = dir.openMailDatabase();

			if (debug)
			{
				printDebug("good, got mail database");
				printDebug("User name : " + session.getUserName());
				printDebug("Title of database " + mailDb.getFilePath()
					   + " : " + mailDb.getTitle());
			}

			try{
				doc = mailDb.createDocument();
			}catch (NotesException e){
				String err = "** Can not open user " +
					session.getUserName() + " mail file on server " +
					session.getServerName() +
					"\nNotes exception: " + e.id + ": " + e.text;
				throw new DCOException(err);
			}

			doc.appendItemValue("Form", "Memo");
			doc.appendItemValue("From", session.getUserName());
			doc.appendItemValue("SendTo", sendToV);
			doc.appendItemValue("CopyTo", copyToV);
			doc.appendItemValue("BlindCopyTo",blindCopyToV);
			doc.appendItemValue("Subject", subject);
			if (returnReceipt) {
				doc.appendItemValue("ReturnReceipt","1");
				doc.appendItemValue("Principal", session.getUserName());
        }
			// Settings left at their normal value add no item; for example importance
			// HIGH_IMPORTANCE (1) writes importance_Notes_value[1], which is "1".
			if (importance !=NORMAL_IMPORTANCE) doc.appendItemValue("Importance",importance_Notes_value[importance]);
			if (deliveryPriority !=NORMAL_PRIORITY) doc.appendItemValue("DeliveryPriority",deliveryPriority_Notes_value[deliveryPriority]);
			if (deliveryReport !=NO_REPORT) doc.appendItemValue("DeliveryReport",deliveryReport_Notes_value[deliveryReport]);

			rtitem = doc.createRichTextItem("Body");
			if (body.length()>MAX_LENGTH){
				int offset;
				int count = 0;

				// With a 45000 character body the loop appends offsets 0 to 20000, 20000 to 40000
				// and 40000 to 45000, then stops because 45000 is not greater than 60000.
				while (body.length() > count*MAX_LENGTH){
					offset = count*MAX_LENGTH;
					rtitem.appendText(body.substring(offset, Math.min(offset+MAX_LENGTH,body.length())));
					count++;
				}
			}else{
				rtitem.appendText(body);
			}

			if (!("".equals(attachmentFileName) || attachmentFileName==null)){
				// Attachments are refused when the session runs on a server; this check runs only
				// after the document already has its items.
				if (session.isOnServer()){
					if (debug) printDebug("session is on server, throw no attachment allowed exception");
					throw new DCOException(DCOException.ATTFILENOTALLOWED);
				}
				rtitem.addNewLine(2);
				// Uses the vector built by setAttachmentFileName; each path is passed both as the
				// source and as the attachment name.
				for (int i=0;i<attachmentFileNameV.size();i++){
					// 1454: embed as file attachment
					rtitem.embedObject(1454,"",(String) attachmentFileNameV.elementAt(i),
									(String) attachmentFileNameV.elementAt(i));
				}
			}

			// Keeps a copy of the sent memo in the mail database.
			doc.setSaveMessageOnSend(true);
			doc.send(allRecipsV);

			if (debug) printDebug("--- returning from send() ---");


		}catch (NotesException n)
		{
			throw new DCOException(n);
		}catch (Exception e)
		{
			// Any non-Notes exception, including the DCOException thrown inside this try, is
			// turned into a new DCOException carrying only the message text.
			throw new DCOException(e.getMessage());
		}finally{
			try{
				// Failures while recycling are swallowed so they cannot hide the outcome of the
				// send.
				if (dir !=null) dir.recycle();
			} catch (NotesException ne){
				if (debug) ne.printStackTrace();
            }
        }
	}

	/*
	function used to break up group field into list of names delimited by , or ;
	 */
	private Vector tokenizingMe(String recips,Vector allRecipsV)
	{
		// StringTokenizer treats each ; and , as a separator and skips empty pieces, but keeps
		// spaces: "a; b,,c" gives "a", " b" and "c".
		Vector recipV = new Vector();
		StringTokenizer st1 = new StringTokenizer(recips,";,");
		while (st1.hasMoreTokens()) {
			String part = st1.nextToken();
			recipV.addElement(part);
			// Passing null as allRecipsV only splits the string, as setAttachmentFileName does.
			if (allRecipsV!=null) allRecipsV.addElement(part);
        }
		return (recipV);
    }


	/**
	* Set attachment filename
	*/
	public void setAttachmentFileName(String value) throws DCOException{
		if (debug) printDebug("*setAttachmentFileName* to "+value);
		attachmentFileNameV = new Vector();
		// An empty value leaves an empty list and clears attachments; value must not be null since
		// equals is called on it.
		if (!value.equals("")) attachmentFileNameV = tokenizingMe(value,null);
		for (int i=0;i<attachmentFileNameV.size();i++){
			File fl= new File((String) attachmentFileNameV.elementAt(i));
			// Every name must be an absolute path that exists, checked in order; the first failing
			// name is reported and attachmentFileName keeps its old value.
			if (!fl.isAbsolute()) throw  new DCOException(DCOException.ATTFILENOTABSOLUTE,(String) attachmentFileNameV.elementAt(i) );
			try{
				if (!fl.exists()) throw new DCOException(DCOException.ATTFILENOTFOUND,(String) attachmentFileNameV.elementAt(i));
			}catch (SecurityException se){
				if (debug) printDebug("Security exception, throw not allow attachment exception");
				// A security manager refusing the exists check is reported as attachments not
				// being allowed.
				throw new DCOException(DCOException.ATTFILENOTALLOWED);
			}
		}
		attachmentFileName = value;
		
	}
	/**
	* Get attachment filename
	*/
	public String getAttachmentFileName(){
		if (debug) printDebug("*get property attachmentFileName: "+attachmentFileName);
		return attachmentFileName;
	}


	/**
	* Set blindCopyTo
	*/
	public void setBlindCopyTo(String value){
		if (debug) printDebug("*setBlindCopyTo* to "+value);
		blindCopyTo = value;
	}

	/**
	* Get blindCopyTo
	*/
	public String getBlindCopyTo(){
	if (debug) printDebug("*get property blindCopyTo: "+blindCopyTo);
		return blindCopyTo;
	}


	/**
	* Set email message body
	*/
	public void setBody(String value){
		if (debug) printDebug("*setBody* to "+value);
		body = value;
	}

	/**
	* Get email message body
	*/
	public String getBody(){
		if (debug) printDebug("*get property body: "+body);
		return body;
	}


	 /**
	* Set copyTo
	*/
	public void setCopyTo(String value){
		if (debug) printDebug("*setCopyTo* to "+value);
		copyTo = value;
	}

	/**
	* Get copyTo
	*/
	public String getCopyTo(){
		if (debug) printDebug("*get property copyTo: "+copyTo);
		return copyTo;
	}


	/**
	* Set email message delivery priority
	*/

	public void setDeliveryPriority(int value)  throws DCOException
	{
		if (debug) printDebug("*setDeliveryPriority* to "+value);
		boolean valid = false;
		// Accepts only one of the three priority constants, which keeps the index used in send
		// inside the Notes value array.
		for (int i=0;i<deliveryPriority_value.length;i++){
			if (value==deliveryPriority_value[i]){
				valid = true;
				break;
			}
		}
		if (!valid) throw new DCOException(DCOException.INVALIDDELIVERYPRIORITY);
		deliveryPriority = value;
	}

	/**
	* Get email message delivery priority
	*/
	public int getDeliveryPriority(){
		if (debug) printDebug("*get property deliveryPriority: "+deliveryPriority);
		return deliveryPriority;
	}


	/**
	* Set email message delivery report
	*/
	public void setDeliveryReport(int value) throws DCOException
	{
		if (debug) printDebug("*setDeliveryReport* to "+value);
		boolean valid = false;
		// Same check for the four report constants.
		for (int i=0;i<deliveryReport_value.length;i++){
			if (value==deliveryReport_value[i]){
				valid = true;
				break;
			}
		}
		if (!valid) throw new DCOException(DCOException.INVALIDDELIVERYREPORT);
		deliveryReport =value;
	}

	/**
	* Get email message delivery report
	*/
	public int getDeliveryReport(){
		if (debug) printDebug("*get property deliveryReport: "+deliveryReport);
		return deliveryReport;
	}


	/**
	* Set email message importance
	*/
	public void setImportance(int value) throws DCOException
	{
		if (debug) printDebug("*setImportance* to "+value);
		boolean valid = false;
		// Same check for the three importance constants.
		for (int i=0;i<importance_value.length;i++){
			if (value==importance_value[i]){
				valid = true;
				break;
			}
		}
		if (!valid) {
			throw new DCOException(DCOException.INVALIDIMPORTANCE);
        }
		importance = value;
	}

	/**
	* Get email message importance
	*/
	public int getImportance(){
		if (debug) printDebug("*get property importance: " +importance);
		return importance;
	}

	/**
	* Set email message return receipt
	*/

	public void setReturnReceipt(boolean value){
		if (debug) printDebug("*setReturnReceipt* ");
		returnReceipt = value;
	}

	/**
	* Get email message return receipt boolean value
	*/
	public boolean getReturnReceipt(){
		if (debug) printDebug("*get property returnReceipt");
		return returnReceipt;
	}


	/**
	* Set sendTo
	*/
	public void setSendTo(String value){
		if (debug) printDebug("*setSendTo* to "+value);
		sendTo = value;
	}

	 /**
	* Get sendTo
	*/
	public String getSendTo(){
		if (debug) printDebug("*get property sendTo: "+sendTo);
		return sendTo;
	}

	/**
	* Set subject
	*/
	public void setSubject(String value){
		if (debug) printDebug("*setSubject* to "+value);
		subject = value;
	}

	/**
	* Get subject
	*/
	public String getSubject(){
		if (debug) printDebug("*get property subject: "+subject);
		return subject;
	}

	/**
	* Set DCOSession object
	*/
	public void setDcoSession(DCOSession value) throws DCOException{
		if (debug) printDebug("*setDcoSession* ");
		dcoSession=value;
		// value must not be null because getSession is called on it; session is assigned before
		// the null check, so on failure the field is left null.
		session = dcoSession.getSession();
		if (session==null) throw new DCOException(DCOException.INVALIDSESSION);
	}
	/**
	* Get DCOSession object
	*/
	public  DCOSession getDcoSession(){
		if (debug) printDebug("*getDcoSession*");
		return dcoSession;
	}
	 /**
	* Set Session to new value
	*/
	public void setSession(Session value) throws DCOException{
		if (debug) printDebug("*setSession* ");
		session=value;
		// Dropping dcoSession keeps getDcoSession from returning a wrapper that no longer matches
		// the session.
		dcoSession = null;
		if (session==null) throw new DCOException(DCOException.INVALIDSESSION);
	}

	/**
	* Get session
	*/
	public Session getSession(){
		if (debug) printDebug("*getSession*");
		return session;
	}
}
