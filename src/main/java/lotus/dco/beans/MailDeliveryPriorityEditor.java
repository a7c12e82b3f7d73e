package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailDeliveryPriorityEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(java.lang.String text) throws java.lang.IllegalArgumentException {
		String[] dpText = DCOMail.deliveryPriority_text;

		for (int i=0; i<dpText.length; i++) {
			if (text.equals(dpText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		String retText = "";
		Integer dp = (Integer)this.getValue();
		String dpText[] = DCOMail.deliveryPriority_text;
		retText = dpText[dp.intValue()];
		return retText;
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		String initStr = this.getValue().toString();
		return initStr;
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.deliveryPriority_text;
	}
}
