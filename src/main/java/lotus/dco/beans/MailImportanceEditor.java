/*
 * Shows a mail importance setting as one of the strings in DCOMail.importance_text while keeping
 * its value as the Integer position of that string. getTags supplies the same array as the
 * choices, setAsText finds a choice's position, getAsText reads the string at the stored position,
 * and getJavaInitializationString writes that position as an int literal.
 */
package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailImportanceEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(String text) throws IllegalArgumentException {
		String[] imText = DCOMail.importance_text;
		// The loop runs to the end, so a repeated string resolves to its last position; text not
		// in the array leaves the value unchanged, and imText[2] becomes Integer 2.
		for (int i=0; i<imText.length; i++) {
			if (text.equals(imText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		// Requires an Integer value that indexes into imText.
		Integer im = (Integer)this.getValue();
		String imText[] = DCOMail.importance_text;
		return imText[im.intValue()];
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		// Integer 0 becomes "0", used as the property's literal in generated code.
		return this.getValue().toString();
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.importance_text;
	}
}
