/*
 * Maps the entryType integer to and from its label in DCOCalendarEntry.appointment_text, where the
 * array index is the value, and offers those labels as choices.
 */
package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class AppointmentTypeEditor extends PropertyEditorSupport {

	/**
	 * Text that matches no label leaves the value unchanged.
	 */
	public void setAsText(String s) throws IllegalArgumentException {
		for(int i = 0; i < DCOCalendarEntry.appointment_text.length; i++) {
			if(s.equals(DCOCalendarEntry.appointment_text[i])) {
				setValue(new Integer(i));
			}
		}
	}

	public String getAsText() {
		Integer value = (Integer)getValue();
		return DCOCalendarEntry.appointment_text[value.intValue()];
	}

	public String getJavaInitializationString() {
		return getValue().toString();
	}

	public String[] getTags() {
		return DCOCalendarEntry.appointment_text;
	}
}
