package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailDeliveryReportEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(String text) throws IllegalArgumentException {
		String[] drText = DCOMail.deliveryReport_text;

		for (int i=0; i<drText.length; i++) {
			if (text.equals(drText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		String retText = "";
		Integer dr = (Integer)this.getValue();
		String drText[] = DCOMail.deliveryReport_text;
		retText = drText[dr.intValue()];
		return retText;
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		String initStr = this.getValue().toString();
		return initStr;
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.deliveryReport_text;
	}
}
