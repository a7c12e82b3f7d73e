/*
 * Sends memos through DCOMail from a signed-in DCOSession and reads each recipient's ($Inbox)
 * through a fresh session to check the items written. The router puts one copy in each distinct
 * mail database, keyed by lower-cased common name, so recipients use varied spellings and case.
 * Refusals are checked by comparing DCOException messages.
 */
package lotus.dco.beans;

import static lotus.dco.beans.Refusals.assertRefused;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Vector;

import lotus.domino.Document;
import lotus.domino.NotesFactory;
import lotus.domino.View;

import org.junit.Test;

public class DCOMailTest {

	/*
	 * The last memo in the person's ($Inbox).
	 */
	static Document lastMemo(String person) throws Exception {
		View inbox = NotesFactory.createSession("Domino1", person, "").getDbDirectory("").openMailDatabase().getView("($Inbox)");
		// Walks to the last document, which is the newest since memos are appended on arrival; an
		// empty inbox gives null.
		Document memo = inbox.getFirstDocument(), next = memo;
		while (next != null) next = inbox.getNextDocument(memo = next);
		return memo;
	}

	static String item(Document doc, String name) throws Exception {
		// Only the first value is read; a missing item gives an empty Vector and elementAt(0)
		// throws.
		return doc.getItemValue(name).elementAt(0).toString();
	}

	static DCOMail mailFrom(DCOSession sender, String sendTo, String body) throws Exception {
		DCOMail mail = new DCOMail();
		mail.setDcoSession(sender);
		mail.setSendTo(sendTo);
		mail.setSubject("Status");
		mail.setBody(body);
		return mail;
	}

	/*
	 * A memo reaches each recipient's ($Inbox) with its items and Notes values, also when
	 * it has only copy recipients.
	 */
	@Test
	public void sendsAMemoToEveryRecipient() throws Exception {
		DCOSession sender = new DCOSession();
		sender.login("Domino1", "Mary Sender/Acme", "password");
		// Names are given with commas, a leading space, a trailing semicolon and odd case, yet the
		// reads below expect each to arrive.
		DCOMail mail = mailFrom(sender, "Tom Reader/Acme, ann reader", "All is well.");
		mail.setCopyTo("Cid Reader");
		mail.setBlindCopyTo(" Bea Reader;");
		mail.setImportance(DCOMail.HIGH_IMPORTANCE);
		mail.setDeliveryPriority(DCOMail.LOW_PRIORITY);
		mail.setDeliveryReport(DCOMail.CONFIRMDELIVERY_REPORT);
		mail.setReturnReceipt(true);
		mail.send();

		String[] recipients = {"Tom Reader", "Ann Reader/Acme", "Cid Reader", "bea reader"};
		for (int i = 0; i < recipients.length; i++) {
			Document memo = lastMemo(recipients[i]);
			assertEquals("Status", item(memo, "Subject"));
			assertEquals("All is well.", item(memo, "Body"));
			assertEquals("CN=Mary Sender/O=Acme", item(memo, "From"));
			// Expected encodings: high importance 1, low priority L, confirm-delivery report C,
			// return receipt 1.
			assertEquals("1", item(memo, "Importance"));
			assertEquals("L", item(memo, "DeliveryPriority"));
			assertEquals("C", item(memo, "DeliveryReport"));
			assertEquals("1", item(memo, "ReturnReceipt"));
		}

		// Copy recipients alone must be enough to send, unlike the empty memo refused below.
		DCOMail copiesOnly = mailFrom(sender, "", "Copies only.");
		copiesOnly.setCopyTo("Dee Reader");
		copiesOnly.setBlindCopyTo("Eve Reader");
		copiesOnly.send();
		assertEquals("Copies only.", item(lastMemo("Dee Reader"), "Body"));
		assertEquals("Copies only.", item(lastMemo("Eve Reader"), "Body"));
	}

	/*
	 * A body over 20,000 characters arrives whole; a file attached on a local session arrives under $FILE.
	 */
	@Test
	public void sendsALongBodyAndAnAttachment() throws Exception {
		DCOSession local = new DCOSession();
		local.login("password");
		StringBuffer body = new StringBuffer();
		while (body.length() <= 45000) body.append("Line " + body.length() + ". ");
		mailFrom(local, "Lou Reader", body.toString()).send();
		assertEquals(body.toString(), item(lastMemo("Lou Reader"), "Body"));

		File file = File.createTempFile("report", ".txt");
		file.deleteOnExit();
		DCOMail mail = mailFrom(local, "Lou Reader", "See the report.");
		mail.setAttachmentFileName(file.getPath());
		mail.send();
		Vector files = lastMemo("Lou Reader").getItemValue("$FILE");
		assertEquals(1, files.size());
		assertEquals(file.getPath(), files.elementAt(0));
	}

	/*
	 * What DCOMail refuses, each with DCOException's message.
	 */
	@Test
	public void refusesWhatItCannotSend() throws Exception {
		DCOSession remote = new DCOSession();
		remote.login("Domino1", "Mary Sender/Acme", "password");
		final DCOMail mail = mailFrom(remote, "", "");
		assertRefused(new DCOException(DCOException.NEEDDESTINATION), () -> mail.send());
		assertRefused(new DCOException(DCOException.INVALIDIMPORTANCE), () -> mail.setImportance(3));
		assertRefused(new DCOException(DCOException.INVALIDDELIVERYPRIORITY), () -> mail.setDeliveryPriority(3));
		assertRefused(new DCOException(DCOException.INVALIDDELIVERYREPORT), () -> mail.setDeliveryReport(4));
		assertRefused(new DCOException(DCOException.ATTFILENOTABSOLUTE, "report.txt"), () -> mail.setAttachmentFileName("report.txt"));
		assertRefused(new DCOException(DCOException.ATTFILENOTFOUND, "/no/such/report.txt"), () -> mail.setAttachmentFileName("/no/such/report.txt"));

		File file = File.createTempFile("report", ".txt");
		file.deleteOnExit();
		mail.setSendTo("Tom Reader");
		mail.setAttachmentFileName(file.getPath());
		// On a server session the attachment is refused only at send, after the setter took the
		// file.
		assertRefused(new DCOException(DCOException.ATTFILENOTALLOWED), () -> mail.send());
		// new String("") is a distinct empty object, so clearing must go by content, not identity.
		mail.setAttachmentFileName(new String(""));
		mail.send();
		final DCOMail noSession = new DCOMail();
		noSession.setSendTo("Tom Reader");
		assertRefused(new DCOException(DCOException.INVALIDSESSION), () -> noSession.send());
	}
}
