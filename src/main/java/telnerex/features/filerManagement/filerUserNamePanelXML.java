/*
 * Displays array elements in a table of elements not marked associated and, when enabled, a second
 * table of those marked associated, beside a column of Add, Edit, Delete, List Snaps and
 * Reconciliation buttons. Incoming elements are split by isAssociated into two lists, which back
 * FilerInfoList objects that feed the two table models. Each table's selection listener clears the
 * other table's selection and sets the button states, so the action methods read whichever table
 * still has a selected row. Add and edit open a child dialog and addFilerElement reloads both
 * lists from the parent, while delete, snap listing and reconciliation send requests to the
 * server.
 */
package telnerex.features.filerManagement;

import telnerex.TelnerexStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.msgs.EVGui.MMSMDeleteArrayReq;
import telnerex.msgs.EVGui.SnapBackupOperationRequest;
import telnerex.msgs.EVGui.SnapBackupOperationResponse;
import telnerex.net.CvEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.table.TableUtilities;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class filerUserNamePanelXML
        extends JPanel
        implements ActionListener, CommCellAware {
    private static final long serialVersionUID = -8735856231977182022L;

    /**
     * Returned by getContext and used for the license check, the info lists and every server
     * request.
     */
    private IContext context;

    @Override
    public IContext getContext() {
        return context;
    }

    /**
     * Supplies the association type and id at construction and reloads element lists through
     * requestData in addFilerElement.
     */
    private FilerUserNameMangementXML parent = null;

    private javax.swing.JScrollPane uiFilerTableScroll;

    /**
     * The available table is always laid out; the associated one is added to the layout only when
     * enableassociated is true.
     */
    private NTable uiFilerTable;
    private NTable uiFilerTableAssociated;

    private FilersTableModelXML filerTableMod;
    private FilersTableModelXML filerTableModassociated;

    /**
     * Wrap filers and filersassociated for the table models; row indices taken from the tables are
     * looked up in these lists.
     */
    public FilerInfoList filerInfoList = null;
    public FilerInfoList filerInfoListassociated = null;

    /**
     * Set only by the four-argument constructor, when at least one associated element exists or
     * the client is a NAS client; layoutComponents adds the associated table only when it is true.
     */
    private boolean enableassociated = false;

    // Buttons

    JButton addBt = new Utilities.NonDefaultButton(
            StringBank.ADD.getI18n()
    );

    JButton editBt = new Utilities.NonDefaultButton(
            StringBank.EDIT.getI18n()
    );

    JButton deleteBt = new Utilities.NonDefaultButton(
            StringBank.DELETE.getI18n()
    );

    JButton browseBt = new Utilities.NonDefaultButton(
            TreenodeStringBank.List_Snaps.getI18n()
    );

    JButton reconciliationBt = new Utilities.NonDefaultButton(
            TreenodeStringBank.Reconciliation.getI18n()
    );

    /**
     * Set to true by editAction, a confirmed deleteAction, browseSnapsAction and addFilerElement;
     * read through hasChanged.
     */
    boolean modifiedFlg = false;

    /**
     * Holds elements whose isAssociated is false, while filersassociated holds those where it is
     * true; setfilerdata fills both and addFilerElement clears and refills them.
     */
    private java.util.List<FilerElement> filers = new ArrayList<>();
    /**
     * Keeps the list passed to the three-argument constructor; the four-argument constructor
     * leaves it as an empty list.
     */
    private java.util.List<FilerElement> data = new ArrayList<>();

    private java.util.List<FilerElement> filersassociated = new ArrayList<>();

    /**
     * Updated by the available table's selection listener and set to null when that table's
     * selection becomes empty; the associated field below follows the associated table the same
     * way.
     */
    private FilerElement selectedFilerElement = null;
    private FilerElement selectedAssociatedFilerElement;

    /**
     * Passed to each child dialog opened by add and edit; in the four-argument constructor a true
     * value also turns on the associated table.
     */
    boolean bNasClient = false;
    private int id;

    public int getId() {

        return id;
    }

    public void setId(int id) {

        this.id = id;
    }

    /**
     * Defaults to the array association, but both constructors replace it with the parent's value.
     */
    private MMSMAssocType mmsmAssocType = MMSMAssocType.MMSM_AT_ARRAY;

    public MMSMAssocType getMmsmAssocType() {

        return mmsmAssocType;
    }

    public void setMmsmAssocType(MMSMAssocType mmsmAssocType) {

        this.mmsmAssocType = mmsmAssocType;
    }

    /**
     * With this constructor enableassociated stays false, so only the available table is laid out
     * even if some elements are associated. The steps run in a fixed order: lists are split,
     * models are built on them, and initComponents creates the tables that column removal, layout
     * and listeners then use.
     */
    public filerUserNamePanelXML(
            IContext context,
            FilerUserNameMangementXML parent,
            java.util.List<FilerElement> data
    ) {
        this.context = context;
        this.parent = parent;
        this.mmsmAssocType = parent.getMmsmAssocType();
        this.id = parent.getId();

        setfilerdata(data);
        this.data = data;

        this.filerInfoList = new FilerInfoList(context);
        this.filerInfoList.setElements(filers);
        this.filerTableMod =
                new FilersTableModelXML();

        this.filerTableMod.setTableData(filerInfoList);

        this.filerInfoListassociated = new FilerInfoList(context);
        this.filerInfoListassociated.setElements(filersassociated);

        this.filerTableModassociated =
                new FilersTableModelXML();

        this.filerTableModassociated.setTableData(filerInfoListassociated);

        this.initComponents();

        // Without the snap management license the Type column is removed from both tables; this
        // has to follow initComponents, which creates the tables.
        if (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) {
            // Do Nothing
        }
        else {
            removeColumnsassociated();
            removeColumnsavailable();
        }

        this.layoutComponents();

        this.attachListeners();
    }

    /**
     * Appends each element to filersassociated or filers by its isAssociated flag without clearing
     * either list first, so a reload must clear both beforehand, as addFilerElement does. For
     * example, A (associated) with B and C (not associated) gives filersassociated [A] and filers
     * [B, C].
     */
    private void setfilerdata(java.util.List<FilerElement> data) {

        for (FilerElement element : data) {
            if (element.isAssociated()) {
                filersassociated.add(element);
            }
            else {
                filers.add(element);
            }
        }
    }

    /**
     * Builds a new list with the available elements first and the associated ones after, so adding
     * to or removing from the result leaves both backing lists unchanged.
     */
    public java.util.List<FilerElement> getFilers() {

        java.util.List<FilerElement> list = new ArrayList<>();

        for (FilerElement element : filers) {
            list.add(element);
        }

        for (FilerElement element : filersassociated) {
            list.add(element);
        }

        return list;
    }

    /**
     * Unlike the three-argument constructor, this one does not store data, and it decides
     * enableassociated before initComponents and layoutComponents run, because layoutComponents
     * reads that flag.
     */
    public filerUserNamePanelXML(
            IContext context,
            FilerUserNameMangementXML parent,
            java.util.List<FilerElement> data,
            boolean bnasclient
    ) {
        this.context = context;
        this.parent = parent;
        this.mmsmAssocType = parent.getMmsmAssocType();
        this.id = parent.getId();

        setfilerdata(data);
        this.bNasClient = bnasclient;

        this.filerInfoList = new FilerInfoList(context);
        this.filerInfoList.setElements(filers);

        this.filerInfoListassociated = new FilerInfoList(context);
        this.filerInfoListassociated.setElements(filersassociated);

        this.filerTableMod =
                new FilersTableModelXML();

        this.filerTableMod.setTableData(filerInfoList);

        this.filerTableModassociated =
                new FilersTableModelXML();

        this.filerTableModassociated.setTableData(filerInfoListassociated);

        // For example, no associated elements with bnasclient false leaves the associated table
        // out of the layout, while one associated element or a NAS client shows it.
        if (filersassociated.size() > 0 || bnasclient) {
            enableassociated = true;
        }

        this.initComponents();

        if (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) {
            // Do Nothing
        }
        else {
            removeColumnsassociated();
            removeColumnsavailable();
        }

        this.layoutComponents();

        this.attachListeners();
    }

    /**
     * Creates both tables on the current models; the constructors call it before column removal,
     * layout and listener setup, which all need the tables to exist.
     */
    public void initComponents() {

        this.uiFilerTable = new NTable(filerTableMod);
        this.uiFilerTableAssociated = new NTable(filerTableModassociated);

        this.uiFilerTable.setPreferredSize(new java.awt.Dimension(850, 120));
        // Single selection makes every action work on exactly one row, read through
        // getUnsortedSelectedRow.
        this.uiFilerTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        this.uiFilerTableAssociated.setSelectionMode(
                javax.swing.ListSelectionModel.SINGLE_SELECTION
        );

        this.uiFilerTableAssociated.setPreferredSize(new java.awt.Dimension(850, 120));
    }

    /**
     * Column 0 is sized to fit its content and every other column i takes columnWidths[i], so
     * entry 0 of the array is not used; for example, column 4 gets a preferred width of 150 and
     * column 1 gets 100.
     */
    private void setColumnWidths(NTable table) {

        int[] columnWidths = { 100, 100, 100, 100, 150, 100, 100, 100 };

        javax.swing.table.TableColumnModel columnMod =
                table.getTable().getColumnModel();

        columnMod.getColumn(0).sizeWidthToFit();

        for (int i = 1; i < columnMod.getColumnCount(); i++) {
            columnMod.getColumn(i).setPreferredWidth(columnWidths[i]);

        }
    }

    /**
     * Removes the column whose header is the localized Type text; called by the constructors and
     * again on each refresh when the snap management license is missing.
     */
    private void removeColumnsavailable() {

        TableUtilities.getInstance().removeColumn(
                this.uiFilerTable.getTable(),
                FilerManagementStringBank.Type.getI18n()
        );
    }

    private void removeColumnsassociated() {

        TableUtilities.getInstance().removeColumn(
                this.uiFilerTableAssociated.getTable(),
                FilerManagementStringBank.Type.getI18n()
        );
    }

    /**
     * Routes all five buttons through actionPerformed and adds one selection listener per table.
     */
    public void attachListeners() {

        this.addBt.addActionListener(this);

        this.editBt.addActionListener(this);

        this.deleteBt.addActionListener(this);

        this.browseBt.addActionListener(this);

        this.reconciliationBt.addActionListener(this);

        // A non-empty selection clears the associated table and takes over the button states. An
        // empty one, which also happens when the other table's listener clears this table, only
        // resets selectedFilerElement, so the button states set by the other table are kept.
        this.uiFilerTable.getTable().getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent evt) {

                        if (uiFilerTable.getTable().getSelectedRowCount() > 0) {
                            uiFilerTableAssociated.clearSelection();
                            deleteBt.setEnabled(
                                    uiFilerTable.getTable().getSelectedRowCount() != 0
                            );
                            editBt.setEnabled(
                                    uiFilerTable.getTable().getSelectedRowCount() != 0
                            );

                            reconciliationBt.setEnabled(
                                    uiFilerTable.getTable().getSelectedRowCount() != 0
                            );

                            if (uiFilerTable.getTable().getSelectedRowCount() > 0) {
                                if (uiFilerTable.getTable().getSelectedRowCount() <= uiFilerTable.getTable().getRowCount()) {
                                    if (!filerInfoList.getFilerElements().isEmpty()) {
                                        // The row from getUnsortedSelectedRow is looked up in
                                        // filerInfoList, the same index the action methods use.
                                        int index = uiFilerTable.getUnsortedSelectedRow();

                                        FilerElement element = filerInfoList.elementAt(index);

                                        // An element whose isDFMServerXML is true gets browse and
                                        // reconciliation disabled, overriding the reconciliation
                                        // enable set just above.
                                        if (element != null && element.isDFMServerXML()) {
                                            browseBt.setEnabled(false);
                                            reconciliationBt.setEnabled(false);
                                        }
                                        else {
                                            browseBt.setEnabled(true);
                                            reconciliationBt.setEnabled(true);
                                        }

                                        selectedFilerElement = element;
                                    }
                                    else {
                                        browseBt.setEnabled(false);
                                        selectedFilerElement = null;
                                    }
                                }
                                else {
                                    browseBt.setEnabled(false);
                                    selectedFilerElement = null;
                                }
                            }
                            else {
                                browseBt.setEnabled(false);
                                selectedFilerElement = null;
                            }
                        }
                        else {
                            selectedFilerElement = null;
                        }
                    }
                });
        // Mirrors the listener above, except that Delete is always disabled here and the DFM check
        // uses isDFMServer instead of isDFMServerXML.
        this.uiFilerTableAssociated.getTable().getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent evt) {

                        if (uiFilerTableAssociated.getTable().getSelectedRowCount() > 0) {
                            uiFilerTable.clearSelection();
                            deleteBt.setEnabled(false);
                            editBt.setEnabled(
                                    uiFilerTableAssociated.getTable().getSelectedRowCount() != 0
                            );

                            reconciliationBt.setEnabled(
                                    uiFilerTableAssociated.getTable().getSelectedRowCount() != 0
                            );

                            if (uiFilerTableAssociated.getTable().getSelectedRowCount() > 0) {
                                if (!filerInfoListassociated.getFilerElements().isEmpty()) {
                                    FilerElement element =
                                            filerInfoListassociated.elementAt(
                                                    uiFilerTableAssociated.getUnsortedSelectedRow()
                                            );

                                    if (element != null && element.isDFMServer()) {
                                        browseBt.setEnabled(false);
                                        reconciliationBt.setEnabled(false);
                                    }
                                    else {
                                        browseBt.setEnabled(true);
                                        reconciliationBt.setEnabled(true);
                                    }

                                    selectedAssociatedFilerElement = element;
                                }
                                else {
                                    browseBt.setEnabled(false);
                                    selectedAssociatedFilerElement = null;
                                }
                            }
                            else {
                                browseBt.setEnabled(false);
                                selectedAssociatedFilerElement = null;
                            }
                        }
                        else {
                            selectedAssociatedFilerElement = null;
                        }
                    }
                });
    }

    /**
     * Places the table panel and the button column side by side along the line axis, both aligned
     * to the top.
     */
    private void layoutComponents() {

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        JPanel uiFilerPanel = new JPanel(new java.awt.GridBagLayout());
        JPanel uiFilerPanelassociated = new JPanel(new java.awt.GridBagLayout());
        uiFilerPanelassociated.setBorder(
                new TitledBorder(
                        FilerManagementStringBank.Associated_Array.getI18n()
                )
        );

        java.awt.GridBagConstraints gridBagConstraints =
                new java.awt.GridBagConstraints();

        int lftouter = 20;

        JPanel uiButtonPanel = new JPanel(new java.awt.GridBagLayout());

        LayoutUtils.addRow(uiButtonPanel, this.addBt);
        LayoutUtils.addRow(uiButtonPanel, this.editBt);
        LayoutUtils.addRow(uiButtonPanel, this.deleteBt);
        LayoutUtils.addRow(uiButtonPanel, this.browseBt);
        LayoutUtils.addRow(uiButtonPanel, this.reconciliationBt);
        // Every button except Add starts disabled, because the other actions read a selected row.
        this.deleteBt.setEnabled(false);
        this.editBt.setEnabled(false);
        this.browseBt.setEnabled(false);
        this.reconciliationBt.setEnabled(false);

        JPanel tablePanel = new JPanel(new java.awt.GridBagLayout());

        uiFilerPanel.add(
                this.uiFilerTable,
                Utilities.getConstraints(
                        gridBagConstraints,
                        0,
                        GridBagConstraints.RELATIVE,
                        0,
                        GridBagConstraints.RELATIVE,
                        1.0,
                        1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new java.awt.Insets(5, lftouter, 5, 10)
                )
        );

        tablePanel.add(
                uiFilerPanel,
                Utilities.getConstraints(
                        gridBagConstraints,
                        0,
                        GridBagConstraints.RELATIVE,
                        0,
                        GridBagConstraints.RELATIVE,
                        1.0,
                        1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        new java.awt.Insets(5, lftouter, 5, 10)
                )
        );

        // Only when enableassociated is true do the tables get titled borders and does the
        // associated table join the layout.
        if (enableassociated) {
            uiFilerPanel.setBorder(new TitledBorder(
                    FilerManagementStringBank.Available_Array.getI18n()
            ));
            uiFilerPanelassociated.add(
                    this.uiFilerTableAssociated,
                    Utilities.getConstraints(
                            gridBagConstraints,
                            0,
                            GridBagConstraints.RELATIVE,
                            0,
                            0,
                            1.0,
                            1.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH,
                            new java.awt.Insets(5, lftouter, 5, 10)
                    )
            );

            tablePanel.add(
                    uiFilerPanelassociated,
                    Utilities.getConstraints(
                            gridBagConstraints,
                            0,
                            GridBagConstraints.RELATIVE,
                            0,
                            0,
                            1.0,
                            1.0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.BOTH,
                            new java.awt.Insets(5, lftouter, 5, 10)
                    )
            );
        }

        uiButtonPanel.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);

        tablePanel.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);

        LayoutUtils.addRow(this, tablePanel, uiButtonPanel);

        LayoutUtils.fillRemaining(this);
    }

    /**
     * Set by addAction and cleared by editAction; addFilerElement appends its element to
     * filerInfoList only while it is true.
     */
    protected boolean isAdding = false;

    /**
     * Marks the panel as adding, opens the child dialog with this panel as owner, then refreshes
     * both tables once setVisible returns so the button states match the data.
     */
    void addAction() {

        this.isAdding = true;

        new FilerManagementChildDialogXML(this, bNasClient).setVisible(true);

        refreshTableavailable();
        refreshTableassociated();
    }

    /**
     * When adding, the element is first appended to filerInfoList. The parent then reloads
     * elements for the element's association scope, both lists are cleared and refilled, and new
     * models are installed on both tables. Always marks the panel as modified and always returns
     * true.
     */
    public boolean addFilerElement(FilerElement element) {

        if (isAdding) {
            this.filerInfoList.addElements(element);
            modifiedFlg = true;
        }

        this.modifiedFlg = true;

        java.util.List<FilerElement> filerElementsList = null;

        // Each association type picks the id passed to the parent: the copy id for a copy, the app
        // id for a subclient, the client id for a client and 0 for an array; any other type leaves
        // the reload list null.
        if (element != null) {

            if (element.getAssocType() == MMSMAssocType.MMSM_AT_COPY) {
                filerElementsList = parent.requestData(element.getCopyId(), element.getAssocType());
            }

            if (element.getAssocType() == MMSMAssocType.MMSM_AT_SUBCLIENT) {
                filerElementsList = parent.requestData(element.getAppId(), element.getAssocType());
            }
            
            if (element.getAssocType() == MMSMAssocType.MMSM_AT_ARRAY) {
                filerElementsList = parent.requestData(0, element.getAssocType());
            }

            if (element.getAssocType() == MMSMAssocType.MMSM_AT_CLIENT) {
                filerElementsList = parent.requestData(element.getClientId(), element.getAssocType());
            }
        }
        else {

            // A null element reloads through the parent's no-argument requestData.
            filerElementsList = parent.requestData();
        }

        // Both lists are cleared before the null check, so when no reload list arrives they stay
        // empty and the existing models are kept.
        this.filers.clear();
        this.filersassociated.clear();

        if (filerElementsList != null) {

            setfilerdata(filerElementsList);

            // Fresh models are built on the info lists and installed with setModel, and each table
            // is told its data changed.
            this.filerTableMod =
                    new FilersTableModelXML();

            this.filerTableMod.setTableData(filerInfoList);

            this.uiFilerTable.setModel(filerTableMod);

            this.filerTableMod.fireTableDataChanged();

            this.filerTableModassociated =
                    new FilersTableModelXML();

            this.filerTableModassociated.setTableData(filerInfoListassociated);

            this.uiFilerTableAssociated.setModel(filerTableModassociated);

            this.filerTableModassociated.fireTableDataChanged();
        }

        return true;
    }

    /**
     * Edits the row selected in the available table or, when that table has no selection, the one
     * in the associated table. isAdding is cleared so addFilerElement does not append the edited
     * element, and modifiedFlg is set before the dialog opens, whatever the dialog's outcome.
     */
    void editAction() {

        this.isAdding = false;

        this.modifiedFlg = true;

        int rowIndex = this.uiFilerTable.getUnsortedSelectedRow();

        if (rowIndex < 0) {
            rowIndex = this.uiFilerTableAssociated.getUnsortedSelectedRow();

            FilerElement element = filerInfoListassociated.elementAt(rowIndex);

            new FilerManagementChildDialogXML(this, element, bNasClient).setVisible(true);

            // An edit replaces both tables' models (addFilerElement), so both are refreshed.
            refreshTableavailable();
            refreshTableassociated();
        }
        else {
            FilerElement element = filerInfoList.elementAt(rowIndex);

            new FilerManagementChildDialogXML(this, element, bNasClient).setVisible(true);

            refreshTableassociated();
            refreshTableavailable();
        }
    }

    /**
     * Fires a data change on the available model and recomputes the buttons: all four
     * selection-based buttons go off when filerInfoList is empty, otherwise each follows whether
     * the available table has a selected row.
     */
    void refreshTableavailable() {

        this.filerTableMod.fireTableDataChanged();

        if (filerInfoList.rowCount() == 0) {
            this.deleteBt.setEnabled(false);
            this.editBt.setEnabled(false);
            this.browseBt.setEnabled(false);
            this.reconciliationBt.setEnabled(false);
        }
        else {
            this.deleteBt.setEnabled(
                    this.uiFilerTable.getTable().getSelectedRowCount() != 0
            );

            this.editBt.setEnabled(this.uiFilerTable.getTable().getSelectedRowCount() != 0);
            this.browseBt.setEnabled(
                    this.uiFilerTable.getTable().getSelectedRowCount() != 0
            );

            this.reconciliationBt.setEnabled(
                    this.uiFilerTable.getTable().getSelectedRowCount() != 0
            );
        }

        // Column widths and, without the license, Type column removal are reapplied on every
        // refresh, including those that follow addFilerElement installing new models.
        setColumnWidths(this.uiFilerTable);

        if (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) {
            // Do Nothing
        }
        else {
            removeColumnsavailable();
        }
    }

    /**
     * Same rules as refreshTableavailable, but driven by the associated table's selection, and
     * Delete stays disabled, as in that table's selection listener.
     */
    void refreshTableassociated() {

        this.filerTableModassociated.fireTableDataChanged();

        if (filerInfoListassociated.rowCount() == 0) {
            this.deleteBt.setEnabled(false);
            this.editBt.setEnabled(false);
            this.browseBt.setEnabled(false);
            this.reconciliationBt.setEnabled(false);
        }
        else {
            this.deleteBt.setEnabled(false);

            this.editBt.setEnabled(
                    this.uiFilerTableAssociated.getTable().getSelectedRowCount() != 0
            );

            this.browseBt.setEnabled(
                    this.uiFilerTableAssociated.getTable().getSelectedRowCount() != 0
            );

            this.reconciliationBt.setEnabled(
                    this.uiFilerTableAssociated.getTable().getSelectedRowCount() != 0
            );
        }

        setColumnWidths(this.uiFilerTableAssociated);

        if (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) {
            // Do Nothing
        }
        else {
            removeColumnsassociated();
        }
    }

    /**
     * Deletes the selected row of the available table, or of the associated table when the
     * available one has no selection. The row leaves its info list only when sendDeleteRequest
     * returns true, and the matching table is refreshed either way.
     */
    void deleteAction() {

        // Only a NO_OPTION result cancels; any other return value goes on to delete.
        if (Utilities.showYesNoMessage(
                FilerManagementStringBank.Error_Prior_Deleting_Array_Info.getI18n(),
                StringBank.DELETE.getI18n(),
                JOptionPane.QUESTION_MESSAGE
        )
                == JOptionPane.NO_OPTION) {
            return;
        }

        modifiedFlg = true;

        int rowIndex = this.uiFilerTable.getUnsortedSelectedRow();

        if (rowIndex < 0) {

            rowIndex = this.uiFilerTableAssociated.getUnsortedSelectedRow();

            FilerElement element =
                    filerInfoListassociated.getFilerElements().get(rowIndex);

            if (sendDeleteRequest(element.getControlId())) {
                this.filerInfoListassociated.remove(rowIndex);
            }

            refreshTableassociated();
        }
        else {
            FilerElement element =
                    filerInfoList.getFilerElements().get(rowIndex);

            if (sendDeleteRequest(element.getControlId())) {
                this.filerInfoList.remove(rowIndex);
            }

            refreshTableavailable();
        }
    }

    /**
     * Sends an array delete request for the control id and reports the outcome in a dialog.
     * Returns false on a RemoteException or on a GenericResp with a non-zero error code; a zero
     * code shows the server's message and returns true, and any other response also returns true.
     */
    public boolean sendDeleteRequest(long id) {

        MMSMDeleteArrayReq request = new MMSMDeleteArrayReq();

        // The long id is narrowed to int, so a value outside the int range keeps only its low 32
        // bits.
        request.getArray().setId((int) id);

        Object response;

        try {
            response =
                    telnerex.net.XMLServerObject.getInstance(
                            getContext()
                    ).requestServer(
                            request
                    );
        }
        catch (RemoteException ex) {
            Utilities.showErrorMessage(ex.getMessage());
            return false;
        }

        if (response instanceof GenericResp) {

            if (((GenericResp) response).getErrorCode() != 0) {

                Utilities.showErrorMessage(
                        FilerManagementStringBank.Error_Deleting_Array_Info.getI18n()
                                + " "
                );
                return false;
            }
            else if (((GenericResp) response).getErrorCode() == 0) {

                Utilities.showInfoMessage(
                        ((GenericResp) response).getErrorMessage(),
                        FilerManagementStringBank.Filer_Management.getI18n()
                );
                return true;
            }
        }

        return true;
    }

    /**
     * Opens the snap listing for the selected element's control id, using the associated table's
     * row when the available table has none. When both tables report a selected row, an error
     * asking to select an array is shown instead.
     */
    public void browseSnapsAction() {

        modifiedFlg = true;

        int controlId = 0;

        int availableRow = this.uiFilerTable.getUnsortedSelectedRow();
        int associatedRow = this.uiFilerTableAssociated.getUnsortedSelectedRow();

        if (availableRow < 0) {
            associatedRow = this.uiFilerTableAssociated.getUnsortedSelectedRow();

            FilerElement element =
                    filerInfoListassociated.getFilerElements().get(associatedRow);

            controlId = (int) element.getControlId();
        }
        else if (associatedRow >= 0) {
            Utilities.showErrorMessage(
                    FilerManagementStringBank.Select_Array.getI18n() + " "
            );
            return;
        }
        else {
            availableRow = this.uiFilerTable.getUnsortedSelectedRow();

            FilerElement element = filerInfoList.getFilerElements().get(availableRow);

            controlId = (int) element.getControlId();
        }

        // The entity fields and the other numeric arguments are all zero, so the control id and
        // default domain are the only values passed; actionPerformed runs the browse at once with
        // a null event.
        new BackupSetNode.BrowseSnaps(
                new CvEntity(getContext(), 0, 0, 0, 0, 0),
                0,
                0,
                0,
                controlId,
                CommCellRuntimeContext.DEFAULT_DOMAIN_ID
        ).actionPerformed(null);
    }

    /**
     * Starts a reconciliation on the selected element's control host, taking the available table's
     * row first and the associated table's otherwise; when neither table has a selection, element
     * stays null and no request is sent.
     */
    public void reconciliationSnapsAction() {

        FilerElement element = null;

        int index = this.uiFilerTable.getUnsortedSelectedRow();

        if (index >= 0) {

            element = filerInfoList.elementAt(index);
        }
        else {
            index = this.uiFilerTableAssociated.getUnsortedSelectedRow();

            if (index >= 0) {

                element =
                        filerInfoListassociated.elementAt(
                                index
                        );
            }
        }

        if (element != null) {

            SnapBackupOperationRequest request =
                    new SnapBackupOperationRequest();

            request.setControlHostId((int) element.getControlId());

            // 7 = reconciliation operation
            request.setOperation(7);

            // Both extra arguments are null; the result is then checked against the two response
            // types below.
            Object obj =
                    telnerex.net.XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(
                            request,
                            null,
                            null
                    );

            if (obj instanceof SnapBackupOperationResponse) {
                SnapBackupOperationResponse response = (SnapBackupOperationResponse) obj;

                if (response != null && response.getError() != null) {

                    // Success needs both a zero error code and a positive job id, so a code of 0
                    // with job id 0 shows nothing; a positive code is reported only when it
                    // carries a non-empty message.
                    if (response.getError().getErrorCode() == 0
                            && response.getJobId() > 0) {

                        Utilities.showInfoMessage(
                                StringBank.JOB_ID2.getI18n()
                                        + response.getJobId() + " "
                                        + TelnerexStringBank.is_created_for.getI18n()
                                        + TreenodeStringBank.Reconciliation.getI18n() + " "
                                        + StringBank.OPERATION_1.getI18n()
                        );
                    }
                    else if (response.getError().getErrorCode() > 0
                            && response.getError().getErrorMessage() != null
                            && !response.getError().getErrorMessage().isEmpty()) {

                        Utilities.showErrorMessage(
                                response.getError().getErrorMessage()
                        );
                    }
                }
            }
            else if (obj instanceof GenericResp) {

                // Reported only when the error code is positive and the message is non-empty; all
                // other cases stay silent.
                GenericResp response = (GenericResp) obj;

                if (response.getErrorCode() > 0
                        && response.getErrorMessage() != null
                        && !response.getErrorMessage().isEmpty()) {

                    Utilities.showErrorMessage(
                            response.getErrorMessage()
                    );
                }
            }
        }
    }

    /**
     * Dispatches by comparing the event source with each button by identity; events from any other
     * source are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {

        if (evt.getSource() == this.addBt) {
            addAction();
        }
        else if (evt.getSource() == this.editBt) {
            editAction();
        }
        else if (evt.getSource() == this.deleteBt) {
            deleteAction();
        }
        else if (evt.getSource() == this.browseBt) {
            browseSnapsAction();
        }
        else if (evt.getSource() == this.reconciliationBt) {
            reconciliationSnapsAction();
        }
    }

    /**
     * True once editAction, a confirmed deleteAction, browseSnapsAction or addFilerElement has
     * run, whatever the outcome of the dialog or server request.
     */
    public boolean hasChanged() {

        return this.modifiedFlg;
    }

    /**
     * Returns the element last recorded by the available table's selection listener, or null after
     * that table's selection became empty.
     */
    public FilerElement getSelectedFilterElement() {

        return selectedFilerElement;
    }

    public FilerElement getSelectedAssociatedFilerElement() {

        return selectedAssociatedFilerElement;
    }

    /**
     * Returns the first associated element, or null when there is none or the first entry is null.
     */
    public FilerElement getAssociatedFiler() {

        if (filersassociated == null || filersassociated.size() <= 0 || filersassociated.get(0) == null) {

            return null;
        }
        return filersassociated.get(0);
    }
}
