package telnerex.components;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;

/** Message boxes, feature switches and small helpers of the console. */
public class Utilities {

	/** Label of the action that explores a node. */
	public static final String EXPLORE = "Explore";

	/** A button that is never the default button of its root pane, so Enter does not press it. */
	public static class NonDefaultButton extends JButton {
		public NonDefaultButton(String text) {
			super(text);
			setDefaultCapable(false);
		}
	}

	public static void showErrorMessage(String message) {
		showErrorMessage(null, message, StringBank.ERROR.getI18n());
	}

	public static void showErrorMessage(String message, String title) {
		showErrorMessage(null, message, title);
	}

	/** A modal error box over {@code parent}; callable from any thread. */
	public static void showErrorMessage(Component parent, String message, String title) {
		showMessage(parent, message, title == null ? StringBank.ERROR.getI18n() : title, JOptionPane.ERROR_MESSAGE);
	}

	public static void showInfoMessage(String message) {
		showInfoMessage(message, null);
	}

	public static void showInfoMessage(String message, String title) {
		showMessage(null, message == null ? "" : message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/** Asks a yes/no question; returns JOptionPane.YES_OPTION, NO_OPTION or CLOSED_OPTION. */
	public static int showYesNoMessage(final String message, final String title, final int messageType) {
		final AtomicInteger answer = new AtomicInteger();
		onEventThreadAndWait(() -> answer.set(JOptionPane.showConfirmDialog(null, message, title,
				JOptionPane.YES_NO_OPTION, messageType)));
		return answer.get();
	}

	private static void showMessage(final Component parent, final String message, final String title, final int type) {
		onEventThreadAndWait(() -> JOptionPane.showMessageDialog(parent, message, title, type));
	}

	private static void onEventThreadAndWait(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			Logger.instance().println(Logger.ERROR, new Object[] {e.getCause()});
		}
	}

	/** Fills {@code gbc} with the given values and returns it. */
	public static GridBagConstraints getConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth,
			int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets) {
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.insets = insets;
		return gbc;
	}

	public static void setBusyCursor(Component c) {
		c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void resetBusyCursor(Component c) {
		c.setCursor(Cursor.getDefaultCursor());
	}

	/** Sets the bean property {@code property} of {@code bean} to null through its setter. */
	public static void setNull(String property, Object bean) {
		String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(setter) && m.getParameterCount() == 1 && !m.getParameterTypes()[0].isPrimitive()) {
				try {
					m.invoke(bean, new Object[] {null});
				} catch (ReflectiveOperationException e) {
					Logger.instance().println(Logger.ERROR, new Object[] {"cannot clear " + property, e});
				}
				return;
			}
		}
	}

	public static boolean isClientIdEnabledFromClientComputers() {
		return GUIMessage.isSwitchOn("clientIdEnabledFromClientComputers");
	}

	public static boolean isJumpCloudEnabled() {
		return GUIMessage.isSwitchOn("jumpCloudEnabled");
	}

	public static boolean isOracleEnabled() {
		return GUIMessage.isSwitchOn("oracleEnabled");
	}

	public static boolean isOpenLDAPEnabled() {
		return GUIMessage.isSwitchOn("openLDAPEnabled");
	}

	public static boolean isAppleDirectoryServiceEnabled() {
		return GUIMessage.isSwitchOn("appleDirectoryServiceEnabled");
	}

	public static boolean isNewSecurityEnabled() {
		return GUIMessage.isSwitchOn("newSecurityEnabled");
	}

	public static boolean isSecurityOrganizationEnabled(IContext context) {
		return GUIMessage.isSwitchOn("securityOrganizationEnabled");
	}

	public static boolean isRadiusServerEnabled() {
		return GUIMessage.isSwitchOn("radiusServerEnabled");
	}

	/** Whether the user may save a task as a script: always, unless only admins may and the user is none. */
	public static boolean isAllowSaveAsScriptForAdminOnly() {
		return !GUIMessage.isSwitchOn("saveAsScriptForAdminOnly") || GUIMessage.isSwitchOn("admin");
	}
}
