package telnerex.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import telnerex.components.HelpUtil;
import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.wizard.IWizardPage;
import telnerex.cte.component.wizard.WizardController;

/**
 * A wizard window: the controller's current page above a Back / Next / Finish / Cancel / Help row.
 * Button ids are bit flags, so a mask can enable several at once.
 */
public class WizardDialog extends JDialog implements ActionListener {

	public static final int BACK_BUTTON = 1;
	public static final int NEXT_BUTTON = 2;
	public static final int FINISH_BUTTON = 4;
	public static final int CANCEL_BUTTON = 8;
	public static final int HELP_BUTTON = 16;

	protected JPanel buttonPanel;
	protected JButton backButton;
	protected JButton nextButton;
	protected JButton finishButton;
	protected JButton cancelButton;
	protected JButton helpButton;
	/** The id of the button that closed the wizard. */
	protected int buttonPressed;
	protected WizardController wizardController;

	private JPanel pagePanel;
	private Component shownPage;

	public WizardDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initWizardDialog(title, modal, 640, 480, true);
	}

	/** Builds the page area and the button row; {@code width} x {@code height} is the first size. */
	protected void initWizardDialog(String title, boolean modal, int width, int height, boolean resizable) {
		setTitle(title);
		setModal(modal);
		setResizable(resizable);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});
		backButton = createButton(StringBank.BACK);
		nextButton = createButton(StringBank.NEXT);
		finishButton = createButton(StringBank.FINISH);
		cancelButton = createButton(StringBank.CANCEL);
		helpButton = createButton(StringBank.HELP);
		buttonPanel = new JPanel(new GridBagLayout());
		buttonPanel.setBorder(new EmptyBorder(4, 8, 4, 8));
		Utilities.addRow(buttonPanel, new JComponent[] {backButton, nextButton, finishButton, cancelButton, helpButton}, false);
		pagePanel = new JPanel(new BorderLayout());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pagePanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setSize(width, height);
		setLocationRelativeTo(getOwner());
	}

	private JButton createButton(StringBank text) {
		JButton button = new JButton(text.getI18n());
		button.addActionListener(this);
		return button;
	}

	/** Sets the controller whose pages the wizard shows, shows its first page and grows the window to fit it. */
	public void setWizardController(WizardController controller) {
		this.wizardController = controller;
		controller.start();
		updateState();
		Dimension preferred = getPreferredSize();
		setSize(Math.max(getWidth(), preferred.width), Math.max(getHeight(), preferred.height));
	}

	/** The id of the button that closed the wizard (0 while it is open). */
	public int getButtonPressed() {
		return buttonPressed;
	}

	/** The page shown now, or null before a controller is set. */
	protected IWizardPage getCurrentPage() {
		return wizardController == null ? null : wizardController.getCurrentPage();
	}

	/** Shows the controller's current page and enables the buttons that apply to it. */
	protected void updateState() {
		if (wizardController == null)
			return;
		IWizardPage page = wizardController.getCurrentPage();
		Component component = page == null ? null : page.getPageComponent();
		if (component != shownPage) {
			pagePanel.removeAll();
			if (component != null)
				pagePanel.add(component, BorderLayout.CENTER);
			shownPage = component;
			pagePanel.revalidate();
			pagePanel.repaint();
		}
		int mask = FINISH_BUTTON | CANCEL_BUTTON | HELP_BUTTON;
		if (wizardController.hasPrevious())
			mask |= BACK_BUTTON;
		if (wizardController.hasNext())
			mask |= NEXT_BUTTON;
		setEnableButtons(mask);
	}

	private JButton button(int whichButton) {
		switch (whichButton) {
		case BACK_BUTTON: return backButton;
		case NEXT_BUTTON: return nextButton;
		case FINISH_BUTTON: return finishButton;
		case CANCEL_BUTTON: return cancelButton;
		case HELP_BUTTON: return helpButton;
		default: return null;
		}
	}

	public void setEnableButton(int whichButton, boolean isEnable) {
		JButton button = button(whichButton);
		if (button != null)
			button.setEnabled(isEnable);
	}

	/** Enables each button whose id bit is set in {@code buttonMask} and disables the others. */
	public void setEnableButtons(int buttonMask) {
		for (int id = BACK_BUTTON; id <= HELP_BUTTON; id <<= 1)
			button(id).setEnabled((buttonMask & id) != 0);
	}

	public void setVisibleButton(int whichButton, boolean isVisible) {
		JButton button = button(whichButton);
		if (button != null)
			button.setVisible(isVisible);
	}

	/**
	 * Back and Next move through the pages (Next only past a page that passes its check); Finish
	 * completes the wizard from its last page; Cancel closes it; Help shows the page's help. Other
	 * sources are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == cancelButton) {
			cancel();
		} else if (source == helpButton) {
			List<String> ids = new ArrayList<String>();
			if (getCurrentPage() != null)
				ids.add(getCurrentPage().getClass().getSimpleName());
			HelpUtil.showHelp(this, -1, ids);
		} else if (wizardController == null) {
			return;
		} else if (source == backButton) {
			if (wizardController.previousPage())
				updateState();
		} else if (source == nextButton) {
			if (wizardController.nextPage(false))
				updateState();
		} else if (source == finishButton) {
			if (!wizardController.hasNext())
				finishButtonActionPerfomed(e);
		}
	}

	/**
	 * Completes the wizard: the last page is checked and written (deactivated), the controller
	 * finishes, then the wizard closes.
	 */
	public void finishButtonActionPerfomed(ActionEvent e) {
		buttonPressed = FINISH_BUTTON;
		if (wizardController != null) {
			if (!wizardController.validateCurrentPage())
				return;
			wizardController.getCurrentPage().deactivated();
			if (!wizardController.finish())
				return;
		}
		setVisible(false);
		dispose();
	}

	private void cancel() {
		buttonPressed = CANCEL_BUTTON;
		setVisible(false);
		dispose();
	}
}
