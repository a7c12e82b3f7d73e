/*
 * Checks through java.beans.Introspector that each bean has its display name, 16- and 32-pixel
 * color icons and the listed properties, and that each int property with an editor names the
 * expected editor class. Each editor is then created and driven through all its tags, so tag
 * position and stored Integer value must match both ways.
 */
package lotus.dco.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DCOBeanInfoTest {

	/*
	 * Introspector gives each bean its name, properties, editors and icons; each editor
	 * turns each of its tags into a value and back.
	 */
	@Test
	public void beanBuildersSeeTheBeans() throws Exception {
		// Each row holds the bean class, the space-separated property names that must exist, and
		// either null or space-separated pairs of property name and editor simple name, read two
		// at a time.
		Object[][] beans = {
			{DCOSession.class, "userName userFullName serverName session token debug", null},
			{DCOMail.class, "attachmentFileName blindCopyTo body copyTo sendTo subject returnReceipt dcoSession session debug",
				"importance MailImportanceEditor deliveryPriority MailDeliveryPriorityEditor deliveryReport MailDeliveryReportEditor"},
			{DCOCalendarEntry.class, "subject location startDateTime endDateTime description dcoSession session debug",
				"entryType AppointmentTypeEditor"}};
		for (int b = 0; b < beans.length; b++) {
			Class bean = (Class) beans[b][0];
			BeanInfo info = Introspector.getBeanInfo(bean);
			assertEquals("Domino Collaboration Objects - " + bean.getSimpleName(), info.getBeanDescriptor().getDisplayName());
			assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
			assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));

			Map properties = new HashMap();
			PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
			for (int i = 0; i < descriptors.length; i++) properties.put(descriptors[i].getName(), descriptors[i]);
			String[] names = ((String) beans[b][1]).split(" ");
			// Only presence is checked, so extra properties are allowed; the failure message is
			// the missing name.
			for (int i = 0; i < names.length; i++) assertTrue(names[i], properties.containsKey(names[i]));
			if (beans[b][2] == null) continue;

			String[] editors = ((String) beans[b][2]).split(" ");
			for (int i = 0; i < editors.length; i += 2) {
				// A paired property with no descriptor or no editor class ends in a
				// NullPointerException here, not an assertion failure.
				Class editorClass = ((PropertyDescriptor) properties.get(editors[i])).getPropertyEditorClass();
				assertEquals("lotus.dco.beans." + editors[i + 1], editorClass.getName());
				PropertyEditor editor = (PropertyEditor) editorClass.newInstance();
				String[] tags = editor.getTags();
				for (int t = 0; t < tags.length; t++) {
					editor.setAsText(tags[t]);
					// A tag's position is its value: the third tag must give Integer 2 and turn
					// back into the same text, so reordering tags changes what they set.
					assertEquals(Integer.valueOf(t), editor.getValue());
					assertEquals(tags[t], editor.getAsText());
				}
			}
		}
	}
}
