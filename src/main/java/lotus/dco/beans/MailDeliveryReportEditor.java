/*
 * Edits a mail delivery report setting as text, storing it as an Integer index into
 * DCOMail.deliveryReport_text. That array is also the tag list shown to the user, so setAsText and
 * getAsText translate between a displayed string and its position, and getJavaInitializationString
 * emits the position as an int literal.
 */
package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailDeliveryReportEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(String text) throws IllegalArgumentException {
		String[] drText = DCOMail.deliveryReport_text;

		// Every entry is compared, so the last equal string decides the index; if none is equal,
		// setValue is not called, and text equal to drText[0] gives Integer 0.
		for (int i=0; i<drText.length; i++) {
			if (text.equals(drText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		// The cast and lookup expect an Integer between 0 and drText.length - 1.
		Integer dr = (Integer)this.getValue();
		String drText[] = DCOMail.deliveryReport_text;
		return drText[dr.intValue()];
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		// For Integer 1 this returns "1", an int literal for generated initialisation code.
		return this.getValue().toString();
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.deliveryReport_text;
	}
}
