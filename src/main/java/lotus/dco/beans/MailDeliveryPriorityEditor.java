/*
 * Lets a bean property sheet show a mail delivery priority as text. The stored value is an Integer
 * index into DCOMail.deliveryPriority_text, and getTags offers that array as the choice list.
 * setAsText maps a chosen string back to its index, getAsText maps the index to its string, and
 * getJavaInitializationString writes the index as an int literal.
 */
package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailDeliveryPriorityEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(String text) throws IllegalArgumentException {
		String[] dpText = DCOMail.deliveryPriority_text;

		// Scans the whole array, so with duplicate entries the last match wins, and text matching
		// no entry leaves the value unchanged; text equal to dpText[1] sets Integer 1.
		for (int i=0; i<dpText.length; i++) {
			if (text.equals(dpText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		// The value must be an Integer within the bounds of the text array.
		Integer dp = (Integer)this.getValue();
		String dpText[] = DCOMail.deliveryPriority_text;
		return dpText[dp.intValue()];
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		// An Integer 2 yields "2", which builder-generated code uses as the initial value.
		return this.getValue().toString();
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.deliveryPriority_text;
	}
}
