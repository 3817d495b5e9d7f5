/*
 * Builds and checks the agent-specific settings step of a push-install wizard for the first client
 * composition of a ClientInstallOption. createWizardContentPage takes a prebuilt settings panel
 * from the dialog's shared component map, wraps it in a scroll pane, and has addMissingComponents
 * add rows based on which component ids are selected: search-engine rows wired to widgets listed
 * under the panel's "DO_NOT_ADD" client property, a web-server combo filled by server requests,
 * and an SQL credentials note. The selection flags set while building are read later by
 * validateAgentSpecificInsatllValues, which isUserInputValid runs after its reflective path
 * checks, so the page must be built before it is validated.
 */
package telnerex.features.pushinstall;

import telnerex.components.CvComponentFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Validate;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureStringBank;
import telnerex.features.actions.CvComponentInformation;
import telnerex.msgs.App.Client;
import telnerex.msgs.CVInstallManager.CommonInfoForComponents;
import telnerex.msgs.CVInstallManager.Components;
import telnerex.msgs.CVInstallManager.ContentIndexingEngine;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.TMMsg.ClientInstallOption;
import telnerex.msgs.TMMsg.GetClientsForPackage;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.PackageTypes;
import telnerex.msgs.TMMsg.PushInstallMode;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class InstallerOptionSelectionPage extends InstallerWizardPage implements ContentIndexingEngine.Fields, CommonInfoForComponents.Fields {

    private IContext context;
    /**
     * Same map object the dialog holds; this page reads the list under the AgentSpecificSettings
     * key, whose first element must be a JPanel.
     */
    private HashMap<String, List<JComponent>> orderedCompMap;
    /**
     * Every read and write goes through getClientComposition().get(0), so only the first
     * composition is shown or edited here.
     */
    private ClientInstallOption clientInstallOption;
    /**
     * Recreated on each addMissingComponents call and filled with ClientEntity items by
     * loadWebServers; the web console and compliance search checks both read its selection.
     */
    private JComboBox webserverCB;
    /**
     * These widget references are set only when component id 257 is selected and the info list has
     * a matching entry, so each may stay null and is null-checked before use.
     */
    private JComboBox joinExistingCloudCB;
    private JCheckBox newCloud;
    private JTextField newCloudName;
    private JTextField indexLocationPath;
    private JNumericTextField baseport;
    private JLabel joinExistingCloudCBlbl;
    private JLabel newCloudNamelbl;
    private JLabel SearchEnginelbl;
    private JLabel BasePortlbl;
    private JLabel indexLoclbl;

    /**
     * Reset and recomputed by addMissingComponents, then used by
     * validateAgentSpecificInsatllValues to decide which web-server checks apply.
     */
    private boolean isWebConsoleSelected = false;
    private boolean isComplianceSearchSelected = false;
    private boolean isSQLAgentSelected = false;

    /**
     * Only stores references; no Swing components are built until createWizardContentPage runs.
     */
    public InstallerOptionSelectionPage(IContext ctx, PushInstallerWizardDialog dialog, final ClientInstallOption clientInstallOption, PushInstallMode pushInstallMode) {
        super(dialog, pushInstallMode);
        context = ctx;
        this.clientInstallOption = clientInstallOption;
        orderedCompMap = dialog.getOrderedCompMap();
    }

    @Override
    public void createWizardContentPage() {

        JPanel homePanel = getWizardContentPanel();
        homePanel.setLayout(new BorderLayout());

        JScrollPane scrollPane = new JScrollPane();
        // Scrolls 20 pixels per wheel or arrow step instead of the default single pixel.
        scrollPane.getVerticalScrollBar().setUnitIncrement(20);
        JPanel panel = new JPanel(new GridBagLayout());
        String agentSpecicSetting = FeatureStringBank.AgentSpecificSettings.toString();
        // Throws if the key is missing, its list is empty or the first element is not a JPanel, so
        // the dialog must fill this entry before the page is built.
        JPanel componentsPanel = (JPanel) orderedCompMap.get(agentSpecicSetting).get(0);
        componentsPanel.setBorder(new TitledBorder(FeatureStringBank.AgentSpecificSettings.getI18n()));
        LayoutUtils.addRow(panel, componentsPanel, true);

        // Info list stored on the panel under "DO_NOT_ADD"; it may be null, in which case
        // addMissingComponents skips the search-engine wiring.
        List<CvComponentInformation> infoList = (List<CvComponentInformation>) componentsPanel.getClientProperty("DO_NOT_ADD");
        addMissingComponents(componentsPanel, infoList);

        LayoutUtils.fillRemaining(panel);

        scrollPane.setViewportView(panel);
        // Caps the preferred viewport at 300 by 150 so a long settings panel scrolls rather than
        // stretching the dialog.
        scrollPane.setPreferredSize(new Dimension(300, 150));
        homePanel.add(scrollPane, BorderLayout.CENTER);

    }

    /**
     * Keeps the model and widgets in step with the createNewCloud flag read from the model, not
     * from the checkbox: true clears the selected cluster, disables the join combo and label and
     * enables the name field; false enables the join combo and label, clears the fast cloud name
     * and disables the name field. It runs once at build time and after each checkbox click.
     */
    private void CreateNewCloudAction() {
        if (clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents().getContentIndexingEngine().getCreateNewCloud()) {
            clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents().getCommonInfo().setSelectedContentIndexingCluster(null);
            // The join combo and its label are assigned together in addMissingComponents, so
            // checking the combo for null also covers the label.
            if (joinExistingCloudCB != null) {
                joinExistingCloudCB.setEnabled(false);
                joinExistingCloudCBlbl.setEnabled(false);
            }
            if (newCloudName != null) {
                newCloudName.setEnabled(true);
            }
        } else {
            if (joinExistingCloudCB != null) {
                joinExistingCloudCB.setEnabled(true);
                joinExistingCloudCBlbl.setEnabled(true);
            }
            clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents().getContentIndexingEngine().setFastCloudName(null);
            if (newCloudName != null) {
                newCloudName.setEnabled(false);
            }
        }

    }

    /**
     * Scans the selected components once, setting the three selection flags and, for component id
     * 257, locating and laying out the search-engine widgets; it then adds the web-server and SQL
     * note rows according to those flags.
     */
    private void addMissingComponents(JPanel panel, List<CvComponentInformation> infoList) {
        List<PackageInformation> componentDetailList = clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents().getComponentInfo();
        // Cleared first so a rebuild never keeps a selection from an earlier composition.
        isWebConsoleSelected = false;
        isComplianceSearchSelected = false;
        isSQLAgentSelected = false;
        for (PackageInformation information : componentDetailList) {
            if (PackageTypes.PACKAGEGRP_WEB_CONSOLE.isIdExists(information.getComponentId()))
                isWebConsoleSelected = true;
            if (information.getComponentId() == 255)
                isComplianceSearchSelected = true;
            if (information.getComponentId() == 353)
                isSQLAgentSelected = true;
            // Widgets are matched by both type and field constant; if two entries match the same
            // field, the later one wins.
            if (information.getComponentId() == 257 && infoList != null) {
                for (CvComponentInformation cvComponentInformation : infoList) {
                    JComponent component = cvComponentInformation.getComponent();
                    if (component instanceof JCheckBox && cvComponentInformation.getField().equals(CREATE_NEW_CLOUD)) {
                        newCloud = (JCheckBox) component;
                    } else if (component instanceof JComboBox && cvComponentInformation.getField().equals(SELECTED_CONTENT_INDEXING_CLUSTER)) {
                        joinExistingCloudCB = (JComboBox) component;
                    } else if (component instanceof JTextField && cvComponentInformation.getField().equals(FAST_CLOUD_NAME)) {
                        newCloudName = (JTextField) component;
                    } else if (component instanceof JTextField && cvComponentInformation.getField().equals(DATA_LOCATION_PATH)) {
                        indexLocationPath = (JTextField) component;
                    } else if (component instanceof JNumericTextField && cvComponentInformation.getField().equals(FAST_BASE_PORT)) {
                        baseport = (JNumericTextField) component;
                    }
                }
                // The bold header is built whenever id 257 is present but added only together with
                // the new-name row.
                SearchEnginelbl = new JLabel(FeatureStringBank.Search_engine.getI18n());
                Font originalFont = SearchEnginelbl.getFont();
                Font boldFont = new Font(originalFont.getName(), Font.BOLD, originalFont.getSize());
                SearchEnginelbl.setFont(boldFont);
                if (newCloud != null) {
                    // The listener lets the enablement follow each click on the create-new
                    // checkbox.
                    newCloud.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            CreateNewCloudAction();
                        }
                    });
                }
                if (newCloudName != null) {
                    // The name row is wrapped in a TogglePanel tied to the create-new checkbox,
                    // which may be null here.
                    TogglePanel row = new TogglePanel(newCloud);
                    row.setLayout(new GridBagLayout());
                    newCloudNamelbl = new JLabel(FeatureStringBank.add_new_search_engine.getI18n());
                    LayoutUtils.addRow(row, newCloudNamelbl, newCloudName, true);
                    // Rows are added in a fixed order: header, new-name row, join combo, base
                    // port, then index location.
                    LayoutUtils.addRow(panel, SearchEnginelbl, true);
                    LayoutUtils.addRow(panel, row, true);
                }
                if (joinExistingCloudCB != null) {
                    joinExistingCloudCBlbl = new JLabel(FeatureStringBank.join_existing_search_engine.getI18n());
                    LayoutUtils.addRow(panel, joinExistingCloudCBlbl, joinExistingCloudCB, true);
                }
                if (baseport != null) {
                    BasePortlbl = new JLabel(FeatureStringBank.Base_port.getI18n());
                    LayoutUtils.addRow(panel, BasePortlbl, baseport, true);
                }
                if (indexLocationPath != null) {
                    indexLoclbl = new JLabel(FeatureStringBank.index_location_path.getI18n());
                    LayoutUtils.addRow(panel, indexLoclbl, indexLocationPath, true);
                }
                // Applies the initial enablement from the model flag, which would otherwise apply
                // only after the first click.
                CreateNewCloudAction();
            }
        }
        webserverCB = new JComboBox();
        JLabel namelbl = new JLabel(FeatureStringBank.Web_Server_Client_Name.getI18n());
        if (isWebConsoleSelected | isComplianceSearchSelected) {
            // Both package ids are queried and their clients appended in turn to the one combo, so
            // one selection serves both web console and compliance search.
            loadWebServers(252);
            loadWebServers(1174);
            Font originalFont = namelbl.getFont();
            Font boldFont = new Font(originalFont.getName(), Font.BOLD, originalFont.getSize());
            namelbl.setFont(boldFont);
            LayoutUtils.addRow(panel, namelbl, webserverCB, true);
        }
        if (!isWebConsoleSelected && !isComplianceSearchSelected) {
            panel.remove(namelbl);
            panel.remove(webserverCB);
        }
        // The note row is added only when component id 353 is selected.
        JLabel note = new JLabel(FeatureStringBank.Note_SQLServer_Credentials.getI18n());
        if (isSQLAgentSelected)
            LayoutUtils.addRow(panel, note, true);
        else
            panel.remove(note);

        LayoutUtils.fillRemaining(panel);
    }

    /**
     * Sends a GetClientsForPackage request carrying only the package id through the context's
     * XMLServerObject and appends each returned client to webserverCB. If the request throws, the
     * stack trace is printed and the combo is left as it was.
     */
    private void loadWebServers(int pkgId) {
        telnerex.msgs.TMMsg.GetClientsForPackage gcfp = new telnerex.msgs.TMMsg.GetClientsForPackage();
        PackageEntity pkg = new PackageEntity();
        pkg.setPackageId(pkgId);
        gcfp.setPackageInfo(pkg);
        GetClientsForPackage rsp = null;

        try {
            rsp = (GetClientsForPackage) XMLServerObject.getInstance(context).requestSPFromServer(gcfp);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rsp != null) {
            List<ClientEntity> webClientList = rsp.getClients();
            for (ClientEntity client : webClientList)
                webserverCB.addItem(client);
        }
    }

    /**
     * Client of the first composition; isUserInputValid inspects its fields by reflection.
     */
    public Client getClient() {
        return clientInstallOption.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient();
    }

    @SuppressWarnings("unchecked")
    public boolean validateAgentSpecificInsatllValues() {
        Components components = clientInstallOption.getInstallerOption().getClientComposition().get(0).getComponents();
        if (isWebConsoleSelected) {
            if (webserverCB.getSelectedItem() == null) {
                Utilities.showErrorMessage(this, FeatureStringBank.Client_Web_Server_Cannot_Be_Empty_Web_Console.getI18n());
                return false;
            }

            ClientEntity clientSelected = (ClientEntity) webserverCB.getSelectedItem();

            components.getWebConsole().setWebServerClientId(clientSelected.getClientName());
        }

        if (isComplianceSearchSelected) {
            if (webserverCB.getSelectedItem() == null) {
                Utilities.showErrorMessage(this, FeatureStringBank.Client_Web_Server_Cannot_Be_Empty_Compliance_Search.getI18n());
                return false;
            }
            ClientEntity clientSelected = (ClientEntity) webserverCB.getSelectedItem();
            components.getWebSearchClient().setDm2WebServiceMachineName(clientSelected.getClientName());
        }

        // check the agent-specific settings of each selected component
        for (int i = 0; i < components.getComponentInfo().size(); i++) {
            PackageInformation cInfo = components.getComponentInfo().get(i);
            // Ids 351 and 1207 both need all three Db2 paths non-empty; they are checked as
            // archive, audit error, then retrieve, so only the first empty one is reported.
            if (cInfo.getComponentId() == 351 || cInfo.getComponentId() == 1207) {
                String archivePath = components.getDb2().getDb2ArchivePath();
                String auditErrorPath = components.getDb2().getDb2AuditErrorPath();
                String retrievePath = components.getDb2().getDb2RetrievePath();

                if (archivePath.length() <= 0) {

                    Utilities.showErrorMessage(this, FeatureStringBank.Db2_Archive_Path_Cannot_Be_Empty.getI18n());
                    return false;
                }

                if (auditErrorPath.length() <= 0) {
                    Utilities.showErrorMessage(this, FeatureStringBank.Db2_Audit_Error_Path_Cannot_Be_Empty.getI18n());
                    return false;
                }

                if (retrievePath.length() <= 0) {
                    Utilities.showErrorMessage(this, FeatureStringBank.Db2_Retrieve_Path_Cannot_Be_Empty.getI18n());
                    return false;
                }
            }

            if (cInfo.getComponentId() == 257) {
                // Checks run only on a non-empty index location; an empty field skips both
                // patterns.
                String fastcloudname = components.getContentIndexingEngine().getFastCloudName().trim();
                if (indexLocationPath != null && (!indexLocationPath.getText().equals(""))) {
                    // Rejects a bare drive root: "C", "C:" and "C:\" are at most three characters
                    // and match a letter followed only by colons and backslashes.
                    if (indexLocationPath.getText().length() <= 3 && Pattern.compile("(^[a-zA-Z](:)*(\\\\)*$)").matcher(indexLocationPath.getText()).find()) {
                        Utilities.showErrorMessage(StringBank.SearchEngineIndexDirCheck.getI18n());
                        return false;
                    }
                    // Needs a drive letter, colon and at least one backslash segment of word
                    // characters or spaces, e.g. "D:\Index Data" passes and "D:/data" fails;
                    // find() is unanchored, so the match may sit anywhere in the text.
                    Matcher m = Pattern.compile("([a-zA-Z]:)(\\\\[\\w ]+)+").matcher(indexLocationPath.getText());
                    if (!m.find()) {
                        Utilities.showErrorMessage(StringBank.Enter_Valid_Path_For.getI18n() + FeatureStringBank.index_location_path.getI18n());
                        return false;
                    }
                }
                String cloudselectedexisting = components.getCommonInfo().getSelectedContentIndexingCluster().getContentIndexingClusterName().trim();

                // Three cluster rules follow: a new cloud needs a name; with no join combo and no
                // name the user must choose to create one; joining needs a non-empty existing
                // cluster name.
                if (components.getContentIndexingEngine().getCreateNewCloud() && fastcloudname.isEmpty()) {
                    Utilities.showErrorMessage(this, FeatureStringBank.PleaseEnterNewSearchEngine.getI18n());
                    return false;
                }

                if (!components.getContentIndexingEngine().getCreateNewCloud() && joinExistingCloudCB == null && fastcloudname.isEmpty()) {
                    Utilities.showErrorMessage(this, FeatureStringBank.PleaseSelectCreateNewCloudOption.getI18n());
                    return false;
                }

                if (!components.getContentIndexingEngine().getCreateNewCloud() && cloudselectedexisting.isEmpty()) {
                    Utilities.showErrorMessage(this, FeatureStringBank.PleaseSelectExistingSearchEngine.getI18n());
                    return false;
                }

            }
            // Component id 204 requires a non-empty Lotus Notes server name.
            if (cInfo.getComponentId() == 204 && components.getLotusNotesDMClient().getLotusNotesServerName().length() <= 0) {
                Utilities.showErrorMessage(this, FeatureStringBank.Lotus_Notes_Server_Name_Cannot_Be_Empty.getI18n());
                return false;
            }
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isUserInputValid() {
        // For each declared Client field marked @Validate with validatePath, and only for a
        // Windows install, the getter name is built by capitalising the first letter, e.g. a field
        // dataPath gives getDataPath. A non-empty value must hold a drive path whose segments
        // avoid \ / : * ? < > |, so "C:\Program Files" passes. If the getter call throws, the
        // value stays "" and the field is treated as valid.
        Client client = getClient();
        Class clientClass = client.getClass();
        for (Field param : clientClass.getDeclaredFields()) {
            Validate validate = param.getAnnotation(Validate.class);
            if (validate != null && validate.validatePath() && (clientInstallOption.getInstallOSType() == InstallOSType.WINDOWS)) {
                String fieldName = param.getName().substring(0, 1).toUpperCase().concat(param.getName().substring(1));
                String fieldValue = "";
                try {
                    fieldValue = (String) clientClass.getMethod("get" + fieldName).invoke(getClient());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fieldValue.length() > 0 && !Pattern.compile("([a-zA-Z]:)(\\\\[^\\\\/:\\*\\?<>|]+)+").matcher(fieldValue).find()) {
                    Utilities.showErrorMessage(this, StringBank.Enter_Valid_Path_For.getI18n() + CvComponentFactory.getExtenalizedString(clientClass, param));
                    return false;
                }
            }
        }

        // Path checks run first, so agent-specific messages appear only after every path field is
        // accepted.
        if (validateAgentSpecificInsatllValues()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canSkip() {
        // With no agent-specific components in the map the page can be skipped; otherwise the
        // superclass decides.
        if (orderedCompMap.get(FeatureStringBank.AgentSpecificSettings.toString()).size() == 0)
            return true;
        return super.canSkip();
    }
}
