/*
 * Describes DCOMail to JavaBeans tools: its display name, the properties they may edit, which of
 * them use custom int editors, and an icon. Builder tools call these methods through the
 * java.beans introspector.
 */
package lotus.dco.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** Bean Information for DCOMail object*/


public class DCOMailBeanInfo extends SimpleBeanInfo {
  private final static Class beanClass = DCOMail.class;


  /**
   * Only the display name is customised; the descriptor is built fresh on each call.
   */
  public BeanDescriptor getBeanDescriptor() {
      BeanDescriptor bDesc = new BeanDescriptor (beanClass);
      bDesc.setDisplayName ("Domino Collaboration Objects - DCOMail");
      return bDesc;
  }


//Property Descriptors

  public PropertyDescriptor[] getPropertyDescriptors()  {
	// Each descriptor expects standard get and set accessors for its name in DCOMail or its
	// superclasses; a missing one raises IntrospectionException.
	try {
      		PropertyDescriptor _attachmentFileName= new PropertyDescriptor ("attachmentFileName", beanClass);
      		PropertyDescriptor _blindCopyTo= new PropertyDescriptor ("blindCopyTo", beanClass);
      		PropertyDescriptor _copyTo= new PropertyDescriptor ("copyTo", beanClass);
      		PropertyDescriptor _body= new PropertyDescriptor ("body", beanClass);
      		PropertyDescriptor _importance= new PropertyDescriptor ("importance", beanClass);
      			// The three int settings get their own editors so tools can offer named choices
      			// instead of raw numbers.
      			_importance.setPropertyEditorClass (MailImportanceEditor.class);
      		PropertyDescriptor _deliveryPriority= new PropertyDescriptor ("deliveryPriority", beanClass);
      			_deliveryPriority.setPropertyEditorClass (MailDeliveryPriorityEditor.class);
      		PropertyDescriptor _deliveryReport= new PropertyDescriptor ("deliveryReport", beanClass);
			_deliveryReport.setPropertyEditorClass (MailDeliveryReportEditor.class);
		PropertyDescriptor _returnReceipt= new PropertyDescriptor ("returnReceipt", beanClass);
      		PropertyDescriptor _sendTo= new PropertyDescriptor ("sendTo", beanClass);
      		PropertyDescriptor _subject= new PropertyDescriptor ("subject", beanClass);
      		PropertyDescriptor _dcoSession= new PropertyDescriptor ("dcoSession", beanClass);
      		PropertyDescriptor _session= new PropertyDescriptor ("session", beanClass);
      		// The debug property is not declared in DCOMail, so its accessors have to come from
      		// the superclass.
      		PropertyDescriptor _debug= new PropertyDescriptor ("debug", beanClass);
      		// The array order, not the creation order above, is what tools receive.
      		PropertyDescriptor rv[] = {_attachmentFileName, _blindCopyTo,_body, _copyTo, _deliveryPriority, _deliveryReport,
		_importance,_returnReceipt, _sendTo, _subject, _dcoSession, _session, _debug};
      		return rv;
      	}
	catch (IntrospectionException e) {
            // Rethrown as an Error because this method cannot declare the checked exception.
            throw new Error (e.toString());
        }
      }

//Method Descriptors
  public MethodDescriptor[] getMethodDescriptors()  {
      // Returning null lets the introspector discover the public methods by reflection.
      return null;
  }

//Icon Image
  public Image getIcon(int iconKind) {
	// The same image is loaded for both colour sizes; monochrome kinds get null.
	Image img = null;
	if ( iconKind == BeanInfo.ICON_COLOR_16x16 ) {
	    img = loadImage( "DCOMail.gif" );
	}
	if ( iconKind == BeanInfo.ICON_COLOR_32x32 ) {
	    img = loadImage( "DCOMail.gif" );
	}
	return img;
   }
}
