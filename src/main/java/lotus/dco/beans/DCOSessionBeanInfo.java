/*
 * Describes DCOSession to JavaBeans tools: a display name, five read-only properties backed by its
 * getters, a debug property found through the standard accessor names, default method discovery,
 * and a colour icon. The Introspector uses these answers in place of reflecting over DCOSession
 * directly.
 */
package lotus.dco.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DCOSessionBeanInfo extends SimpleBeanInfo {

	private static final Class beanClass = DCOSession.class;
	/**************************************************************
	 * getBeanDescriptor()
	 */
 	public java.beans.BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(beanClass);
		bd.setDisplayName("Domino Collaboration Objects - DCOSession");
		return bd;
 	}

	/**************************************************************
	 * getPropertyDescriptors()
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Any IntrospectionException is turned into an Error, so a mismatch between these names
		// and DCOSession's methods fails at introspection time.
		try {
			// read-only properties
			PropertyDescriptor userName = new PropertyDescriptor("userName", beanClass, "getUserName", null);
			PropertyDescriptor userFullName = new PropertyDescriptor("userFullName", beanClass, "getUserFullName", null);
			PropertyDescriptor serverName = new PropertyDescriptor("serverName", beanClass, "getServerName", null);
			PropertyDescriptor sessionProperty = new PropertyDescriptor("session", beanClass, "getSession", null);
			PropertyDescriptor token = new PropertyDescriptor("token", beanClass, "getToken", null);
	    // The two-argument form needs setDebug and isDebug or getDebug on DCOSession, inherited
	    // ones included; otherwise IntrospectionException is thrown.
	    PropertyDescriptor debugProperty = new PropertyDescriptor("debug", beanClass);

			PropertyDescriptor result[] = {userName, userFullName, serverName, sessionProperty,
																			token, debugProperty};
			return result;
		} catch (IntrospectionException inte) { throw new Error(inte.toString()); }
	}
	/**************************************************************
	 * getMethodDescriptors()
	 */
	public MethodDescriptor[] getMethodDescriptors() {
	 	// Returning null tells the Introspector to discover the methods by reflection.
	 	return null;
	}
	/**************************************************************
	 * getIcon()
	 */
	public java.awt.Image getIcon(int iconKind) {
		Image img = null;

		// Both colour sizes load the same image; the monochrome kinds return null, and so does a
		// failed load.
		if (iconKind==ICON_COLOR_16x16) {
			img = loadImage("DCOSession.gif");
		}

		if (iconKind==ICON_COLOR_32x32) {
	    img = loadImage("DCOSession.gif");
		}

		return img;
  }
}
