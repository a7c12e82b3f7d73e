package lotus.dco.beans;

import lotus.domino.NotesException;

/**
 * Messages are chosen by the integer codes below. Adding a code needs a matching case in getMsg,
 * or it gets the default text.
 */
public class DCOException
    extends Exception {

  // Public - Error Codes

  public static final int NOANON = 1;
  public static final int INVALIDSESSION = 10;
  public static final int NEEDUSERNAME = 50;
  public static final int ATTFILENOTABSOLUTE = 70;
  public static final int ATTFILENOTFOUND = 71;
  public static final int NEEDDESTINATION = 72;
  public static final int INVALIDIMPORTANCE = 73;
  public static final int INVALIDDELIVERYPRIORITY = 74;
  public static final int INVALIDDELIVERYREPORT = 75;
  public static final int ATTFILENOTALLOWED = 76;
  public static final int ANYISINVALID = 90;
  public static final int NEEDAPPTTYPE = 91;

  /**
   * DCOException -- Constructor
   *
   * Create exception object with specified message
   *
   * @param msg -- The message for the exception
   */
  public DCOException (String msg) {
    super (msg);
  }

  /**
   * DCOException -- Constructor
   *
   * Create exception object with predetermined (english) message for the implied key.
   * The message should not be localized.
   *
   * @param key -- The name of the predetermined message
   */
  public DCOException (int key) {
    // A key with no case in getMsg, such as 2, does not fail. It produces "** Error message not
    // implemented yet.".
    super (getMsg (key));
  }

  /**
   * DCOException -- Constructor
   *
   * Create exception object with predetermined (english) message for the implied key.
   * The message should not be localized.
   *
   * @param key -- The name of the predetermined message
   * @param subMsg -- Secondary message used to supply insert into key message
   */
  public DCOException (int key, String subMsg) {
    // Meant for keys whose text contains "^", such as ATTFILENOTABSOLUTE and ATTFILENOTFOUND.
    super (getStringMsg (key, subMsg));
  }

  /**
   * DCOException -- Constructor
   *
   * Create exception object with Notes Exception.
   * The message should not be localized.
   *
   * @param ne -- The Notes exception to describe
   */
  public DCOException (NotesException ne) {
    super (getNotesMsg (ne));
  }

  /**
   * getStringMsg -- Private (None instance of class) Method
   *
   * Filler method to get a predetermined message and insert it into a sub message
   *
   * @param key -- The name of the predetermined message
   * @param subMsg -- Secondary message used to supply insert into key message
   * @return String -- The resulting message with the inserted sub message
   */
  private static String getStringMsg (int key, String subMsg) {
    String msg = getMsg (key);
    // Only the first "^" is replaced. ATTFILENOTFOUND with "a.txt" gives "** Attachment file a.txt
    // does not exist.". For a text without "^", indexOf returns -1 and substring(0, -1) throws
    // StringIndexOutOfBoundsException.
    int insertAt = msg.indexOf ("^");
    msg = msg.substring (0, insertAt) + subMsg + msg.substring (insertAt + 1);
    return msg;
  }

  /**
   * getNotesMsg -- Private (None instance of class) Method
   *
   * Builds a message for a Notes exception, using a fixed text for known ids
   *
   * @param ne -- The Notes exception to describe
   * @return String -- The resulting message
   */
  private static String getNotesMsg (NotesException ne) {
    // The four ids listed get fixed English texts. Any other id is reported as id and Notes text,
    // so id 4000 with text "x" gives "4000: x".
    String retVal;
    if ( ne.id == 4486 ) {
      retVal = "Invalid user name or password specified.";
    } // Bad user or password
    else {
      if ( ne.id == 4043 ) {
        retVal = "Can not open user mail file.";
      } // Can't open mail file
      else {
        if ( ne.id == 4456 ) {
          retVal = "Invalid IOR, possibly due to invalid server name.";
        } // Invalid IOR
        else {
          if ( ne.id == 4457 ) {
            retVal =
              "Could not get IOR from HTTP server, possibly due to invalid user name, password, or server name.";
          } // Could not get IOR
          else {
            retVal = ne.id + ": " + ne.text;
          }
        }
      }
    }

    return retVal;
  }

  /**
   * getMsg -- Private (None instance of class) Method
   *
   * Getter method to get a predetermined message based on the key value
   *
   * @param key -- The name of the predetermined message
   * @return String -- The resulting message
   */
  private static String getMsg (int key) {
    String msg;

    switch ( key ) {
      case NOANON:
        msg = "** Anonymous access is not allowed.";
        break;
      case INVALIDSESSION:
        msg = "** A null session is invalid.";
        break;
      case NEEDUSERNAME:
        msg = "** Specify user name or use \"anonymous\" for remote access.";
        break;
      case ATTFILENOTABSOLUTE:
        msg = "** Attachment file ^ is not an absolute pathname.";
        break;
      case ATTFILENOTFOUND:
        msg = "** Attachment file ^ does not exist.";
        break;
      case NEEDDESTINATION:
        msg =
            "** Must supply value for either sendTo, copyTo, or blindCopyTo property.";
        break;
      case INVALIDIMPORTANCE:
        msg = "** Invalid importance property.";
        break;
      case INVALIDDELIVERYPRIORITY:
        msg = "** Invalid deliveryPriority property.";
        break;
      case INVALIDDELIVERYREPORT:
        msg = "** Invalid deliveryReport property.";
        break;
      case ATTFILENOTALLOWED:
        msg =
            "** AttachmentFileName property is not allowed in the remote configuration.";
        break;
      case ANYISINVALID:
        msg =
            "** Any is not a valid value here.";
        break;
      case NEEDAPPTTYPE:
        msg = "** You need to specify a valid appointment type.";
        break;
      default:
        msg = "** Error message not implemented yet.";
        break;
    }

    return msg;
  }
}
