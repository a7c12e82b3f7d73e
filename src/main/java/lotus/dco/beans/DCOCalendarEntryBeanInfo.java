/*
 * Describes DCOCalendarEntry to bean tools: a display name, nine properties looked up by name
 * against the class's accessors, and one image used for both colour icon sizes. The entryType
 * property is edited through AppointmentTypeEditor, so tools show appointment labels instead of
 * raw numbers.
 */
package lotus.dco.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DCOCalendarEntryBeanInfo extends SimpleBeanInfo {
   	/**
   	 * Every descriptor and the bean descriptor are resolved against this class.
   	 */
   	private final static Class beanClass = DCOCalendarEntry.class;
	
	public BeanDescriptor getBeanDescriptor() {
	
		BeanDescriptor bd = new BeanDescriptor(beanClass);
		bd.setDisplayName("Domino Collaboration Objects - " + "DCOCalendarEntry");
		return bd;
	}
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor retDescs[] = null;
		try {
			// Each descriptor needs matching accessors on the bean; if introspection cannot find
			// them it throws IntrospectionException, which is rethrown as an Error.
			PropertyDescriptor dsubject = new PropertyDescriptor("subject",beanClass);
			PropertyDescriptor dlocation = new PropertyDescriptor("location",beanClass);
			PropertyDescriptor dstartDateTime = new PropertyDescriptor("startDateTime",beanClass);
			PropertyDescriptor dendDateTime= new PropertyDescriptor("endDateTime",beanClass);
			PropertyDescriptor ddescription= new PropertyDescriptor("description",beanClass);
			PropertyDescriptor dentryType = new PropertyDescriptor("entryType",beanClass);
			dentryType.setPropertyEditorClass(AppointmentTypeEditor.class);
            PropertyDescriptor ddcoSession = new PropertyDescriptor("dcoSession",beanClass);
            PropertyDescriptor dsession = new PropertyDescriptor("session",beanClass);
            PropertyDescriptor ddebug = new PropertyDescriptor("debug",beanClass);
            			
			retDescs = new PropertyDescriptor[9];
			retDescs[0] = dsubject;
			retDescs[1] = dlocation;
			retDescs[2] = dstartDateTime;
			retDescs[3] = dendDateTime;
			retDescs[4] = ddescription;
			retDescs[5] = dentryType;
			retDescs[6] = ddcoSession;
			retDescs[7] = dsession;
			retDescs[8] = ddebug;
			
			return retDescs;
        }
		catch(IntrospectionException ie) {
			throw new Error(ie.toString());
		}
	}
	/**
	 * Monochrome kinds and any other value return null, which tells the tool that no icon is
	 * available.
	 */
	public Image getIcon(int iconKind) {
		Image img = null;
    	if(iconKind == BeanInfo.ICON_COLOR_16x16)
        	img = loadImage("DCOCalendarEntry.gif");
    	if(iconKind == BeanInfo.ICON_COLOR_32x32)
        	img = loadImage("DCOCalendarEntry.gif");
    	return img;	
	}
}
