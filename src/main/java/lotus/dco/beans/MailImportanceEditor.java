package lotus.dco.beans;

import java.beans.PropertyEditorSupport;

public class MailImportanceEditor extends PropertyEditorSupport {

	/**************************************************************/
	public void setAsText(java.lang.String text) throws java.lang.IllegalArgumentException {
		String[] imText = DCOMail.importance_text;
		for (int i=0; i<imText.length; i++) {
			if (text.equals(imText[i])) {
				this.setValue(new Integer(i));
			}
		}
	}
	/**************************************************************/
	public String getAsText() {
		String retText = "";
		Integer im = (Integer)this.getValue();
		String imText[] = DCOMail.importance_text;
		retText = imText[im.intValue()];
		return retText;
	}
	/**************************************************************/
	public String getJavaInitializationString() {
		String initStr = this.getValue().toString();
		return initStr;
	}
	/**************************************************************/
	public String[] getTags() {
		return DCOMail.importance_text;
	}
}
