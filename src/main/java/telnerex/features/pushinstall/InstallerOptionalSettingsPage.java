/*
 * Builds the push-install wizard page where the user can override optional install settings:
 * install folder, index cache folder, Unix log location, CVD port, preferred IP family and an
 * alternate CommServe host name. createWizardContentPage puts an OptionalSettingsPanel in a scroll
 * pane. The panel reads current values from the task's ClientInstallOption through
 * InstallerAdvancedOption and ticks each checkbox whose value is already set. When the wizard
 * calls isUserInputValid and then updateWithUserInput, ticked values are written back into that
 * same ClientInstallOption and unticked ones are cleared. For external-software installs the page
 * can be skipped and nothing is written.
 */
package telnerex.features.pushinstall;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.Model;

import telnerex.components.AppTypesUtil;
import telnerex.components.StringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.FSTextField;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureStringBank;
import telnerex.i18n.I18nClassAware;
import telnerex.msgs.App.Client;
import telnerex.msgs.App.ClientProps;
import telnerex.msgs.CVInstallManager.CSClientInfo;
import telnerex.msgs.CVInstallManager.Components;
import telnerex.msgs.CVInstallManager.InstallerFlags;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.TMMsg.ClientInstallOption;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.InvokedFrom;
import telnerex.msgs.TMMsg.PackageTypes;
import telnerex.msgs.TMMsg.PushInstallMode;
import telnerex.schedule.CVTask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class InstallerOptionalSettingsPage extends InstallerWizardPage 
{	
	private IContext context;
	private InstallerAdvancedOption installerAdvancedOption ;
	private ClientInstallOption clientInstallOption ;
	private InvokedFrom startingPoint;
	private CVTask pushInstallTask;
	private OptionalSettingsPanel optionalSettingsPanel;
	
	public InstallerOptionalSettingsPage(IContext xiContext, PushInstallerWizardDialog wizardDialog,CVTask pushInstallTask,PushInstallMode mode)
	{
		super(wizardDialog,mode);
		context = xiContext;
		installerAdvancedOption = new InstallerAdvancedOption();
		this.pushInstallTask = pushInstallTask;
		// The inner panel and InstallerAdvancedOption both read and write this object, so every
		// edit on the page lands in the task's own job options.
		this.clientInstallOption =pushInstallTask.getJob().getOptions().getAdminOpts().getClientInstallOption();
		startingPoint = pushInstallTask.getJob().getOptions().getAdminOpts().getUpdateOption().getInvokeLevel();
	}
	
	@Override
	public void createWizardContentPage()
	{
		JPanel wizardContentPanel = getWizardContentPanel();
		wizardContentPanel.setLayout(new BorderLayout());
		JScrollPane jsp = new JScrollPane();		
		optionalSettingsPanel = new OptionalSettingsPanel(installerAdvancedOption);
		installerAdvancedOption.getComponents().getCommonInfo().getGlobalFilters();
		installerAdvancedOption.getComponents().getSqlAgent().getInstanceAutoDiscovery();
		installerAdvancedOption.getComponents().getExchangeDatabase().getDifferentialBackup();
		clientInstallOption.getInstallerOption().getInstallFlags().getIgnoreJobsRunning();
		jsp.setViewportView(optionalSettingsPanel);
		// Sets each scroll-arrow step to 20 pixels. The 300x150 preferred size below only sets the
		// starting size of the scrolling area.
		jsp.getVerticalScrollBar().setUnitIncrement(20);
		jsp.setPreferredSize(new java.awt.Dimension(300, 150));
		wizardContentPanel.add(jsp, BorderLayout.CENTER);
	}	
	
	/** {@inheritDoc} */
	@Override
	protected void updateWithUserInput()
	{
		// The null check covers the case where this is called before createWizardContentPage has
		// built the panel. External-software installs keep their options untouched, which matches
		// canSkip.
		if( optionalSettingsPanel != null &&  
				clientInstallOption.getInstallOSType() != InstallOSType.INSTALL_EXTERNAL_SOFTWARE)
		{
			optionalSettingsPanel.updateCVTask();
		}
		super.updateWithUserInput();
	}
	@Override
	public boolean isUserInputValid()
	{
		if( ! optionalSettingsPanel.isUserInputValid()) return false;
		return true;
	}

    @Override
    public boolean canSkip() 
    {
        // For external-software installs none of these settings apply, so the page is always
        // skippable. Any other type defers to the base wizard rule.
        if (clientInstallOption.getInstallOSType() == InstallOSType.INSTALL_EXTERNAL_SOFTWARE) 
        {
            return true;
        }
        return super.canSkip();
    }
	
	/**
	 * Holds one checkbox per optional setting, each paired with an input field. This class listens
	 * to every checkbox so that ticking one enables its field, and unticking it disables the
	 * field.
	 */
	private class OptionalSettingsPanel extends BindingPanel implements ItemListener
	{
		private InstallerAdvancedOption installerAdvancedOption ;
		private FSTextField installDirTft;
		private FSTextField indexCacheTft;
		private FSTextField logFilesLocationTft;
		private JCheckBox installDirCB;
		private JCheckBox indexCacheCB;
		private JCheckBox cvdPortCB;
		private JCheckBox logFilesLocationCB;
		private JCheckBox csHostNameCB;
		private JCheckBox preferredIPFamilyCB;
		private SortedComboBoxModel ipFamilyCM = new SortedComboBoxModel(true);
		private SComboBox ipFamilyCB = new SComboBox(ipFamilyCM);
		/**
		 * Two-way map between the shown family name and its stored integer code. getKey turns a
		 * stored code into the combo entry (2 gives "IPv6"), and get turns the selected entry back
		 * into a code ("Any" gives 0).
		 */
		private BidiMap ipFamilyList = new DualHashBidiMap();
		private JTextField commserveHostNameTft;
		private JNumericTextField cvdPortNft;
		/**
		 * Set only when the Media Agent row was added. Validation uses it so that the index cache
		 * field is not checked when it is not on screen.
		 */
		private boolean isMediaAgtPackageSelected = false;

		public OptionalSettingsPanel(InstallerAdvancedOption installerAdvancedOption)
		{
			// The panel is bound to the Client bean of the first client composition.
			super(installerAdvancedOption.getClient());
			this.installerAdvancedOption = installerAdvancedOption;
			populateIPFamilyList();
			init();
		}

		private void init()
		{
			installDirCB = new JCheckBox(FeatureStringBank.InstallToThisFolder.getI18n());
			indexCacheCB = new JCheckBox(FeatureStringBank.IndexCacheToThisFolder.getI18n());
			cvdPortCB = new JCheckBox(getLabel("cvdPort"));
			preferredIPFamilyCB = new JCheckBox(FeatureStringBank.PreferredIPFamily.getI18n());
			logFilesLocationCB = new JCheckBox(getLabel(ClientProps.class.getSimpleName(),"logFilesLocation"));
			csHostNameCB = new JCheckBox(FeatureStringBank.CommserveOverride.getI18n());
			installDirCB.addItemListener(this);
			indexCacheCB.addItemListener(this);
			cvdPortCB.addItemListener(this);
			preferredIPFamilyCB.addItemListener(this);
			csHostNameCB.addItemListener(this);
			logFilesLocationCB.addItemListener(this);
			// Fills the combo with the map's names. The entry for the stored preferred-family code
			// is then preselected.
			ipFamilyCM.addAll(ipFamilyList.keySet().toArray());
			ipFamilyCB.setSelectedItem(ipFamilyList.
					getKey(clientInstallOption.getInstallerOption().getInstallFlags().getPreferredIPFamily()));
			// NumericDocument limits input to the TCP port range 1 to 65535. The "8400" text is
			// only a placeholder, because setPortValues replaces it at the end of init.
			cvdPortNft = new JNumericTextField("8400", new NumericDocument(1L, 65535L));
			commserveHostNameTft = UIFactory.createTextField
			(new PresentationModel(installerAdvancedOption.
					getCSClientInfo().getCommserveHostInfo()).getModel("hostName"));
			// The path separator follows the target OS, so the same fields accept "/opt/x" on Unix
			// and "C:\x" elsewhere.
			String separator = installerAdvancedOption.isUnixOS() ? "/":"\\";
			installDirTft = UIFactory.createFSTextField(installerAdvancedOption.getClient(),
					"installDirectory",separator,0);
			installDirTft.setErrorString(StringBank.Enter_Valid_Path_For.getI18n() + FeatureStringBank.InstallDirectory.getI18n());

			indexCacheTft = UIFactory.createFSTextField(installerAdvancedOption.getComponents().getMediaAgent().getIndexCacheDirectory(),
					"path",separator,0);
			indexCacheTft.setErrorString(StringBank.Enter_Valid_Path_For.getI18n()  + FeatureStringBank.IndexChacheDirectory.getI18n());

			logFilesLocationTft = UIFactory.createFSTextField(clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClientProps(),
					"logFilesLocation",separator,0);
			logFilesLocationTft.setErrorString(StringBank.Enter_Valid_Path_For.getI18n() + getLabel(ClientProps.class.getSimpleName(),"logFilesLocation"));

			LayoutUtils.addRow(this, new JPanel(), true);
			LayoutUtils.addRow(this, installDirCB, installDirTft, true);
			// The index cache row appears only when a selected component belongs to the Media
			// Agent package group.
			if ( installerAdvancedOption.isPackageGroupExists(PackageTypes.PACKAGEGRP_MA.getName())){				
				isMediaAgtPackageSelected = true;
				LayoutUtils.addRow(this, indexCacheCB, indexCacheTft,true);
			} 			
			LayoutUtils.addRow(this, installDirCB, installDirTft, true);
			// The log-location row is shown only for Unix targets. Validation checks it only on
			// Unix for the same reason.
			if ( installerAdvancedOption.isUnixOS()){
				LayoutUtils.addRow(this, logFilesLocationCB, logFilesLocationTft,true);
			}
			LayoutUtils.addRow(this, cvdPortCB, cvdPortNft);
			LayoutUtils.addRow(this, preferredIPFamilyCB, ipFamilyCB,true);
			LayoutUtils.addRow(this, csHostNameCB, commserveHostNameTft,true);
			MultilineLabel mTxt = new MultilineLabel(FeatureStringBank.CommserveOverrideNote.getI18n());
			LayoutUtils.addRowRightAlign(this, new JLabel(), mTxt,true);
			LayoutUtils.fillRemaining(this);
			// These calls run last, after all listeners are registered, so the doClick calls in
			// enableDisableFields trigger itemStateChanged and enable the matching fields.
			setPortValues();
			enableDisableFields();
		}
		
		private void setPortValues(){
			
			// A new task gets a default port: 8400 on an RTM build, otherwise 8600. An edited task
			// shows the port already stored on the client.
			if ( ! pushInstallTask.isEditing()){
				if(Utilities.isRTMBuild())
					cvdPortNft.setInt(8400);
				else
					cvdPortNft.setInt(8600);
			}  else  {			
				cvdPortNft.setInt(installerAdvancedOption.getClient().getCvdPort());
			}

		}
		
		private void populateIPFamilyList()
		{
			ipFamilyList.put("Any", 0);
			ipFamilyList.put("IPv4", 1);
			ipFamilyList.put("IPv6", 2);
		}
		
		/**
		 * Each checkbox starts unticked. When its setting already holds a non-empty value, doClick
		 * ticks it and fires itemStateChanged, which enables the field. Otherwise the field is
		 * disabled directly. So reopening a task restores the state it was saved with.
		 */
		private void enableDisableFields()
		{	
			if ( installerAdvancedOption.getClient().getInstallDirectory(false) != null &&
					installerAdvancedOption.getClient().getInstallDirectory(false).length() > 0){
				installDirCB.doClick();
			}else{
				installDirTft.setEnabled(false);
			}
			
			if ( installerAdvancedOption.getComponents().getMediaAgent().getIndexCacheDirectory().getPath(false) != null &&
					installerAdvancedOption.getComponents().getMediaAgent().getIndexCacheDirectory().getPath(false).length()  > 0){
				indexCacheCB.doClick();
			}else{
				indexCacheTft.setEnabled(false);
			}
			
			// A null or 0 port counts as unset. This matches updateCVTask, which stores 0 when the
			// box is unticked.
			if ( installerAdvancedOption.getClient().getCvdPort(false) != null &&
					installerAdvancedOption.getClient().getCvdPort(false).intValue() != 0 ){
				cvdPortCB.doClick();
			}else{
				cvdPortNft.setEnabled(false);
			}
			
			if ( installerAdvancedOption.getCSClientInfo().getCommserveHostInfo(false) != null &&
					installerAdvancedOption.getCSClientInfo().getCommserveHostInfo(false).getHostName().length() > 0){
				csHostNameCB.doClick();
			} else {
				commserveHostNameTft.setEnabled(false);
			}			
			if ( clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClientProps().getLogFilesLocation(false) != null &&
					clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClientProps().getLogFilesLocation(false).length() > 0){
				logFilesLocationCB.doClick();
			}else{
				logFilesLocationTft.setEnabled(false);
			}
			
			// 1 is IPv4, the default family
			if ( clientInstallOption.getInstallerOption().getInstallFlags().getPreferredIPFamily() != 1){
				preferredIPFamilyCB.doClick();
			}else{
				ipFamilyCB.setEnabled(false);
			}

		}

		/**
		 * Copies each ticked field into the shared option objects. Each unticked setting is
		 * cleared: the property is nulled by name, the port becomes 0, and the IP family goes back
		 * to its default. The base class update runs only after these writes.
		 */
		@Override
		public void updateCVTask()
		{
			if(cvdPortCB.isSelected()){
				installerAdvancedOption.getClient().setCvdPort(cvdPortNft.getInt());
			}else{
				installerAdvancedOption.getClient().setCvdPort(0);
			}
			if(!installDirCB.isSelected()){
				telnerex.components.Utilities.setNull("installDirectory", installerAdvancedOption.getClient() );
			}else{
				installerAdvancedOption.getClient().setInstallDirectory(installDirTft.getText());
			}
			
			if(!indexCacheCB.isSelected()){
				telnerex.components.Utilities.setNull("indexCacheDirectory", installerAdvancedOption.getComponents().getMediaAgent() );
			}else{
				installerAdvancedOption.getComponents().getMediaAgent().getIndexCacheDirectory().setPath(indexCacheTft.getText());
			}
			
			if(!logFilesLocationCB.isSelected()){
				telnerex.components.Utilities.setNull("logFilesLocation", clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClientProps() );
			}else{
				clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClientProps().setLogFilesLocation(logFilesLocationTft.getText());
			}
			
			if(!csHostNameCB.isSelected()){
				telnerex.components.Utilities.setNull("CommserveHostInfo", installerAdvancedOption.getCSClientInfo() );
			}else{
				installerAdvancedOption.getCSClientInfo().getCommserveHostInfo().setHostName(commserveHostNameTft.getText());
			}

			if(!preferredIPFamilyCB.isSelected()){
				// An unticked box writes the same default code that enableDisableFields treats as
				// "not overridden".
				clientInstallOption.getInstallerOption().getInstallFlags().setPreferredIPFamily(1);
			}else{
				// The map values are the Integer codes stored by populateIPFamilyList, so this
				// cast holds for every combo entry.
				Integer i = (Integer) ipFamilyList.get(ipFamilyCB.getSelectedItem());
				clientInstallOption.getInstallerOption().getInstallFlags().setPreferredIPFamily(i);
			}
			super.updateCVTask();
		}

		/** {@inheritDoc} */
		@Override
		public boolean isUserInputValid()
		{
			String tempPath = "/tmp";
			if(cvdPortCB.isSelected()){
			}
			if(installDirCB.isSelected()  ){
				// A ticked folder box with no usable path fails validation. Focus moves to the
				// field so the user can correct it.
				if(installDirTft.getPath() == null){
					installDirTft.requestFocus();
					return false;
				}	
				if (!installerAdvancedOption.isUnixOS() )
				{
					// On non-Unix targets the path needs a drive letter followed by at least one
					// backslash segment of word characters or spaces. "C:\Program Files\App"
					// passes. "D:" and "Program Files" fail. Because find is used, a match
					// anywhere in the text is enough.
					Pattern ntFilePathPattern = Pattern.compile("([a-zA-Z]:)(\\\\[\\w ]+)+");
					Matcher  m = ntFilePathPattern.matcher(installDirTft.getPath().toString());
					if(!m.find())
					{
						telnerex.components.Utilities.showErrorMessage(StringBank.Enter_Valid_Path_For.getI18n()+FeatureStringBank.InstallDirectory.getI18n());
						return false;
					}
				}
			}
			if(isMediaAgtPackageSelected && indexCacheCB.isSelected()){
				if(indexCacheTft.getPath() == null){
					indexCacheTft.requestFocus();
					return false;
				} 
				String indxCachePath = indexCacheTft.getPath().toString();
				// On Unix, only a path exactly equal to "/tmp" is rejected for the index cache.
				if(installerAdvancedOption.isUnixOS() && indxCachePath.equals(tempPath)){
					telnerex.components.Utilities.showErrorMessage(FeatureStringBank.Unix_temp_path_error_message.getI18n());
					indexCacheTft.requestFocus();
					return false;
				} 				
			}
			if (installerAdvancedOption.isUnixOS() && logFilesLocationCB.isSelected()){
				if(logFilesLocationTft.getPath()== null){						
					logFilesLocationTft.requestFocus();						
					return false;						
				}					
			}
			if (csHostNameCB.isSelected()){
				// The text is trimmed before the check, so a host name made only of spaces counts
				// as empty and is refused.
				if ( commserveHostNameTft.getText().trim().length() == 0 ){
					telnerex.components.Utilities.showErrorMessage(FeatureStringBank.PleaseEnterCommserveAlternateHostName.getI18n());
					commserveHostNameTft.requestFocus();
					return false;
				}					
			}
			// Base validation runs only after every local check has passed.
			return super.isUserInputValid();
		}

		/** {@inheritDoc} */
		@Override
		public void itemStateChanged(ItemEvent e)
		{
			// Each checkbox enables or disables only its paired field, so stored values are not
			// changed until updateCVTask runs.
			if (e.getSource() == installDirCB)
			{
				installDirTft.setEnabled(installDirCB.isSelected());
			}
			else if (e.getSource() == indexCacheCB)
			{
				indexCacheTft.setEnabled(indexCacheCB.isSelected());
			}else if (e.getSource() == cvdPortCB){
				cvdPortNft.setEnabled(cvdPortCB.isSelected());
			}else if (e.getSource() == logFilesLocationCB){
				logFilesLocationTft.setEnabled(logFilesLocationCB.isSelected());
			}else if (e.getSource() == csHostNameCB){
				commserveHostNameTft.setEnabled(csHostNameCB.isSelected());
			}else if (e.getSource() == preferredIPFamilyCB){
				ipFamilyCB.setEnabled(preferredIPFamilyCB.isSelected());
			}
		}
	}
	
	/**
	 * Gives the page a bean-style view of the task's ClientInstallOption. It reads the first
	 * client composition's client, components and CommServe info so the panel can bind to them.
	 */
	public class InstallerAdvancedOption extends Model implements I18nClassAware 
	{
		private InstallerFlags installerFlags = new InstallerFlags();

		public InstallerFlags getInstallerFlags()
		{
			// Returns the flags of the shared install option, so a change through this getter
			// affects the task directly.
			return clientInstallOption.getInstallerOption().getInstallFlags();
		}

		public boolean isOsGroupExists(String osGroupName)
		{
			// Compares the install type's enum name with the given name, ignoring case, so "unix"
			// matches UNIX.
			return clientInstallOption.getInstallOSType().name().equalsIgnoreCase(osGroupName) ;
		}

		@Override
		public String toString() {
			return "InstallerAdvancedOption{" +
					"clientInstallOption=" + clientInstallOption +
					", installerFlags=" + installerFlags +
					'}';
		}

		@Override
		public String getI18n(String className)
		{
			// Only a class name equal to "InstallerOptionalSettingsPage", ignoring case, gets the
			// page title. Any other name gets the generic unknown string.
			String s = StringBank.UNKNOWN_1.getI18n();
			if(className.equalsIgnoreCase("InstallerOptionalSettingsPage"))
				s = FeatureStringBank.InstallerAdvancedOptionPage.getI18n();
			return s;
		}

		/**
		 * Reads the first client composition.
		 */
		public Client getClient() { return clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient(); }

		private boolean isUnixOS(){
			return (clientInstallOption.getInstallOSType() == InstallOSType.UNIX);
		}

		/**
		 * Like getClient, this reads index 0, so the install options must hold at least one client
		 * composition.
		 */
		public Components getComponents(){ return clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents();  }

		@SuppressWarnings("unchecked")
		public boolean isPackageGroupExists(String groupName) {
			PackageInformation packageInfo;
			// A group name containing "_NOT_" turns the test around: the method returns true as
			// soon as one component is outside the group. Without it, the method returns true as
			// soon as one component is inside the group.
			boolean negation = (groupName.indexOf("_NOT_") > -1 ? true : false);
			Components component = getComponents(); 
			AppGroupDef appGrpDef;			
			for(Iterator iter = component.getComponentInfo().iterator() ; iter.hasNext();){
				packageInfo = (PackageInformation)iter.next();
				// When the name matches no package group, appGrpDef is null and no component
				// counts. The same happens with an empty component list, and in both cases the
				// result is false.
				appGrpDef = AppTypesUtil.getPackageGroup(groupName);				
				if (negation){
					if ( appGrpDef != null && !appGrpDef.isIdExists(packageInfo.getComponentId())){
						return true;
					}						
				}else{
					if ( appGrpDef != null && appGrpDef.isIdExists(packageInfo.getComponentId())){
						return true;
					}
				}
			}
			return false;		
		}

		public CSClientInfo getCSClientInfo()  { return clientInstallOption.getInstallerOption().getCommServeInfo(); }
	}
}
