/*
 * Collects a new computer's host name, OS and packages in an OK/Cancel prompt, builds a
 * push-install task from them and opens the two-page install wizard over it. askAndOpen calls
 * createTask and then open; createTask puts one client composition into the task, and open and the
 * controller read it back at index 0. The wizard is watched twice: hidden with Save As Script
 * pressed opens the script dialog, and closed with Finish pressed runs the caller's callback.
 */
package telnerex.features.pushinstall;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import telnerex.components.CvComponentFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.WizardDialog;
import telnerex.features.FeatureStringBank;
import telnerex.msgs.CVInstallManager.ClientsComposition;
import telnerex.msgs.CVInstallManager.GetContentIndexingClustersReq;
import telnerex.msgs.CVInstallManager.GetPackageListReq;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ContentIndexingClusterEntity;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.TMMsg.ClientInstallOption;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.OperationType;
import telnerex.msgs.TMMsg.PushInstallMode;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.common.SaveAsScriptPropertiesDialog;

/** Opens the push-install wizard for a new computer, as the Client Computers popup "Install Software" does. */
public class PushInstallLauncher {

	/**
	 * Read once when the class loads; it titles the prompt, the wizard and the errors of both
	 * CommServe requests.
	 */
	private static final String TITLE = FeatureStringBank.Install_Software.getI18n();

	/**
	 * Asks for the computer's host name, its OS and the packages to install (the CommServe's list
	 * for that OS), then shows the wizard; {@code onFinish} runs once the install job is started.
	 */
	public static void askAndOpen(final IContext context, Frame owner, Runnable onFinish) {
		JTextField host = new JTextField(24);
		final JComboBox<String> os = new JComboBox<String>(new String[] {FeatureStringBank.Windows.getI18n(), FeatureStringBank.Unix.getI18n()});
		final JList<PackageEntity> packages = new JList<PackageEntity>();
		packages.setVisibleRowCount(8);
		// Refills the package list for the chosen OS; replacing the list data clears any
		// selection, so changing the OS drops the packages picked so far.
		ActionListener load = e -> packages.setListData(getPackages(context, osType(os)).toArray(new PackageEntity[0]));
		os.addActionListener(load);
		// Loads the list once for the initial choice, Windows, before the prompt shows; the
		// listener ignores its event, so null is accepted.
		load.actionPerformed(null);
		JPanel panel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(panel, new JLabel(StringBank.HOST_NAME_1.getI18n()), host, true);
		LayoutUtils.addRow(panel, new JLabel(FeatureStringBank.Operating_System.getI18n()), os, true);
		LayoutUtils.addRow(panel, new JLabel(FeatureStringBank.Packages_To_Install.getI18n()), new JScrollPane(packages), true);
		// Cancel or closing the prompt returns without building a task.
		if (JOptionPane.showConfirmDialog(owner, panel, TITLE, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		// The host is checked trimmed, so "  " counts as empty; after the error the prompt is not
		// shown again and nothing opens.
		if (host.getText().trim().isEmpty() || packages.isSelectionEmpty())
			Utilities.showErrorMessage(FeatureStringBank.EMPTY_FILLED_MSG.getI18n());
		else
			open(createTask(context, host.getText().trim(), osType(os), packages.getSelectedValuesList()), owner, onFinish).setVisible(true);
	}

	private static InstallOSType osType(JComboBox<String> os) {
		// Index 1 is Unix; index 0, and -1 with nothing chosen, map to Windows.
		return os.getSelectedIndex() == 1 ? InstallOSType.UNIX : InstallOSType.WINDOWS;
	}

	private static List<PackageEntity> getPackages(IContext context, InstallOSType osType) {
		GetPackageListReq req = new GetPackageListReq();
		req.setOsType(osType);
		GetPackageListReq resp = (GetPackageListReq) XMLServerObject.getInstance(context).sendRequestAndHandleError(req, null, TITLE);
		// A failed request gives an empty list, so the prompt shows no packages.
		return resp == null ? new ArrayList<PackageEntity>() : resp.getPackages();
	}

	private static List<ContentIndexingClusterEntity> getSearchEngines(IContext context) {
		GetContentIndexingClustersReq resp = (GetContentIndexingClustersReq) XMLServerObject.getInstance(context)
				.sendRequestAndHandleError(new GetContentIndexingClustersReq(), null, TITLE);
		// Likewise for the content indexing clusters: none when the request fails.
		return resp == null ? new ArrayList<ContentIndexingClusterEntity>() : resp.getClusters();
	}

	/** A new push-install task that installs {@code packages} on the computer {@code host}. */
	public static CVTask createTask(IContext context, String host, InstallOSType osType, List<PackageEntity> packages) {
		CVTask task = new CVTask(context);
		task.getJob().getSubTask().setOperationType(OperationType.INSTALL_SOFTWARE);
		ClientInstallOption cio = task.getJob().getOptions().getAdminOpts().getClientInstallOption();
		cio.setInstallOSType(osType);
		// The client's name and host name are both the typed host, and each selected package adds
		// one component whose id is the package id, so two selected packages give two components.
		ClientsComposition composition = new ClientsComposition();
		ClientEntity client = composition.getClientInfo().getClient().getClientEntity();
		client.setClientName(host);
		client.setHostName(host);
		for (PackageEntity p : packages) {
			PackageInformation info = new PackageInformation();
			info.setComponentId(p.getPackageId());
			composition.getComponents().getComponentInfo().add(info);
		}
		// Added as the only composition, the one open() and the controller's finish read at index
		// 0.
		cio.getInstallerOption().getClientComposition().add(composition);
		return task;
	}

	/**
	 * The wizard (not shown yet) over the task: the selection page, then the optional settings.
	 * Finish starts the job and then runs {@code onFinish}; Save As Script writes the task as a
	 * script.
	 */
	public static PushInstallerWizardDialog open(CVTask task, final Frame owner, final Runnable onFinish) {
		final IContext context = task.getContext();
		ClientInstallOption cio = task.getJob().getOptions().getAdminOpts().getClientInstallOption();
		final PushInstallerWizardDialog dialog = new PushInstallerWizardDialog(task, owner, TITLE);
		HashMap<String, List<JComponent>> map = new HashMap<String, List<JComponent>>();
		// The agent settings are built on composition 0's components, so the task must hold at
		// least one composition, as createTask's does.
		map.put(FeatureStringBank.AgentSpecificSettings.toString(),
				CvComponentFactory.createAgentSpecificSettings(cio.getInstallerOption().getClientComposition().get(0).getComponents(),
						getSearchEngines(context)));
		dialog.setOrderedCompMap(map);
		// The selection page comes first and edits the install options; the optional settings page
		// follows and edits the task.
		final PushInstallController controller = new PushInstallController(task, Arrays.asList(
				new InstallerOptionSelectionPage(context, dialog, cio, PushInstallMode.INSTALL_SOFTWARE),
				new InstallerOptionalSettingsPage(context, dialog, task, PushInstallMode.INSTALL_SOFTWARE)));
		dialog.setWizardController(controller);
		dialog.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentHidden(ComponentEvent e) {
				// With Save As Script pressed the wizard is disposed and the script dialog gets
				// the same request Finish would send.
				if (dialog.getButtonPressed() == PushInstallerWizardDialog.SAVE_AS_SCRIPT_BUTTON) {
					dialog.dispose();
					new SaveAsScriptPropertiesDialog(context, controller.getRequest(), ScheduleStringBank.Save_As_Script.getI18n(), owner).setVisible(true);
				}
			}
		});
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// Fires after dispose; onFinish runs only when the pressed button was Finish, so
				// Save As Script and Cancel skip it.
				if (dialog.getButtonPressed() == WizardDialog.FINISH_BUTTON && onFinish != null)
					onFinish.run();
			}
		});
		return dialog;
	}
}
