/*
 * A panel lists array entries (FilerElement) in a single-selection table with Add, Edit, Delete
 * and List Snaps buttons. Both constructors wrap the given list in a FilerInfoList and build the
 * table model and table. They hide the Type column when the NetApp snap management license is
 * missing, then lay out the panel and attach listeners. Clicks go through actionPerformed. Add and
 * edit open a FilerManagementChildDialog on this panel. addFilerElement sends an entry through
 * ArrayService and reloads the list from the parent. Delete sends a RemoveSnapInfoReq, and browse
 * opens snapshots for the selected entry. modifiedFlg records these actions for hasChanged.
 */
package telnerex.features.filerManagement;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRListSelectionListener;
import telnerex.cte.component.table.NTable;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.RemoveSnapInfoReq;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.table.TableUtilities;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class filerUserNamePanel extends JPanel implements ListSelectionListener, ActionListener,CommCellAware
{
    private IContext context;
    public IContext getContext()
    {
    	return context;
    }
    private FilerUserNameMangement parent = null;
    private JScrollPane uiFilerTableScroll;
    private NTable uiFilerTable;
    private FilersTableModel filerTableMod;
    /**
     * The table model reads rows from this list wrapper, not directly from filers.
     */
    public FilerInfoList filerInfoList = null;
    JButton addBt = new Utilities.NonDefaultButton(StringBank.ADD.getI18n());
    JButton editBt = new Utilities.NonDefaultButton(StringBank.EDIT.getI18n());
    JButton deleteBt = new Utilities.NonDefaultButton(StringBank.DELETE.getI18n());
    JButton browseBt = new Utilities.NonDefaultButton(TreenodeStringBank.List_Snaps.getI18n());
    boolean modifiedFlg = false;
    public List<FilerElement> filers = new ArrayList<FilerElement>();
    /**
     * Passed to every FilerManagementChildDialog that add and edit open.
     */
    boolean nasApptye = false;
    public filerUserNamePanel(
        IContext context,
        FilerUserNameMangement parent,
        List<FilerElement> filers)
    {
        this.context = context;
        this.parent = parent;
        this.filers = filers;

        filerInfoList = new FilerInfoList(context);
        filerInfoList.setElements(this.filers);
        filerTableMod = new FilersTableModel();
        filerTableMod.setTableData(filerInfoList);
        initComponents();
        // This license check is repeated in refreshTable, so the Type column stays hidden after
        // each refresh.
        if(!LicenseType.instance(getContext()).isNetAppSnapManagementLicensed())
        {
            removeColumns();
        }
        layoutComponents();
        attachListeners();
    }
    
    public filerUserNamePanel(
            IContext context,
            FilerUserNameMangement parent,
            List<FilerElement> filers, boolean nasApptye)
    {
        this.context = context;
        this.parent = parent;
        this.filers = filers;
        this.nasApptye = nasApptye;
        filerInfoList = new FilerInfoList(context);
        filerInfoList.setElements(this.filers);
        filerTableMod = new FilersTableModel();
        filerTableMod.setTableData(filerInfoList);
        initComponents();
        if(!LicenseType.instance(getContext()).isNetAppSnapManagementLicensed())
        {
            removeColumns();
        }
        layoutComponents();
        attachListeners();
    }

    public void initComponents()
    {
        uiFilerTable = new NTable(filerTableMod);
        uiFilerTableScroll = new JScrollPane(uiFilerTable);
        Dimension minimumScrollPaneSize = new Dimension(500, 120);
        uiFilerTableScroll.setMinimumSize(minimumScrollPaneSize);
        uiFilerTable.setPreferredSize(new Dimension(500, 120));
        setColumnWidths();
        uiFilerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    }

    private void setColumnWidths()
    {
        // Widths are applied by position in the current column model, so once Type is removed,
        // later columns take the widths of the positions they move into.
        int[] widths = new int[]{100,100,100,100,150,100};
        TableColumnModel tc = uiFilerTable.getTable().getColumnModel();
        for(int i=0; i<tc.getColumnCount(); i++)
        {
        	tc.getColumn(i).setPreferredWidth(widths[i]);
        }
    }
    
    private void removeColumns()
    {
        TableUtilities.getInstance().removeColumn(uiFilerTable.getTable(), FilerManagementStringBank.Type.getI18n());
    }
    
    public void attachListeners()
    {
        addBt.addActionListener(this);
        editBt.addActionListener(this);
        deleteBt.addActionListener(this);
        browseBt.addActionListener(this);
        // The selection listener is wrapped in WRListSelectionListener, which is how valueChanged
        // is reached.
        uiFilerTable.getTable().getSelectionModel().addListSelectionListener(new WRListSelectionListener(this));
    }
    private void layoutComponents()
    {
        setLayout(new GridBagLayout());
        JPanel listPanel = new JPanel();
        listPanel.setLayout(new GridBagLayout());
        Utils.addRow(
                this,uiFilerTable, new JComponent[]{addBt,editBt,deleteBt,browseBt});
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e)
    {
        deleteBt.setEnabled(uiFilerTable.getTable().getSelectedRowCount() != 0);
        editBt.setEnabled(uiFilerTable.getTable().getSelectedRowCount() != 0);
        // The view row is mapped to its unsorted index so that it matches the position in
        // filerInfoList after sorting. DFM server entries keep browse disabled.
        if (uiFilerTable.getTable().getSelectedRowCount() > 0)
        {
            FilerElement snapInfo = filerInfoList.elementAt(uiFilerTable.getUnsortedSelectedRow());
            if (snapInfo != null && snapInfo.isDFMServer())
            {
                browseBt.setEnabled(false);
            }
            else
            {
                browseBt.setEnabled(true);
            }
        }
        else
        {
            browseBt.setEnabled(false);
        }
    }

    /**
     * Tells addFilerElement whether the open dialog came from Add; editAction clears it.
     */
    protected boolean isAdding = false;
    
    void addAction()
    {
        isAdding = true;
        FilerManagementChildDialog propDlg = new FilerManagementChildDialog(this, nasApptye);
        propDlg.setVisible(true);
        refreshTable();
    }
    public boolean addFilerElement(FilerElement fe)
    {
        // The element is appended locally only while adding, but the list is then replaced by
        // parent.requestData() in both cases.
        if(isAdding)
        {
            filerInfoList.addElements(fe);
            modifiedFlg = true;
        }
        modifiedFlg = true;
        ArrayService as = new ArrayService(getContext());
        as.sendFilerInfo(fe);

        List current = parent.requestData();
        filerInfoList.setElements(current);
        // A fresh model is set on the table. filerTableMod now points to it, so later refreshes
        // fire on the model the table actually shows.
        filerTableMod = new FilersTableModel();
        filerTableMod.setTableData(filerInfoList);
        uiFilerTable.setModel(filerTableMod);
        filerTableMod.fireTableDataChanged();
        return true;
    }
    void editAction()
    {
        isAdding = false;
        modifiedFlg = true;
        // With no selection the method returns early, but modifiedFlg has already been set above.
        int row = uiFilerTable.getUnsortedSelectedRow();
        if (row < 0)
        {
            return;
        }
        FilerElement filerInfo = filerInfoList.elementAt(row);

        FilerManagementChildDialog propDlg = new FilerManagementChildDialog(this, filerInfo, nasApptye);
        propDlg.setVisible(true);
        refreshTable();
            
    }
    void refreshTable()
    {
        // Unlike valueChanged, this enables browse for any selected row, including DFM server
        // entries.
        filerTableMod.fireTableDataChanged();
        if(filerInfoList.rowCount() == 0)
        {
            deleteBt.setEnabled(false);
            editBt.setEnabled(false);
            browseBt.setEnabled(false);
        }
        else
        {
            deleteBt.setEnabled(uiFilerTable.getTable().getSelectedRowCount() != 0);
            editBt.setEnabled(uiFilerTable.getTable().getSelectedRowCount() != 0);
            browseBt.setEnabled(uiFilerTable.getTable().getSelectedRowCount() != 0);
        }
        setColumnWidths();
        if(!LicenseType.instance(getContext()).isNetAppSnapManagementLicensed())
        {
            removeColumns();
        }
    }
    void deleteAction()
    {
        // A dialog result of 1 ends the delete before any state changes; modifiedFlg is set only
        // when the user goes on.
        if (Utilities.showYesNoMessage(
                    FilerManagementStringBank.Error_Prior_Deleting_Array_Info.getI18n(), StringBank.DELETE.getI18n(), 3) == 1)
        {
            return;
        }

        modifiedFlg = true;
        int row = uiFilerTable.getUnsortedSelectedRow();
        if (row < 0)
        {
            return;
        }
        FilerElement iceRec = filerInfoList.getFilerElements().get(row);
        long snapInfoId = iceRec.getControlId();
        // The row is removed locally only if the server request succeeded, so a failed delete
        // leaves the table as it was.
        if (sendDeleteRequest(snapInfoId) == true)
        {
            filerInfoList.remove(uiFilerTable.getUnsortedSelectedRow());
            refreshTable();
        }
    }

    public boolean sendDeleteRequest(long idx)
    {
        RemoveSnapInfoReq req = new RemoveSnapInfoReq();
        req.setSnapInfoId(idx);
        Object ret = null;
        try
        {
            ret = XMLServerObject.getInstance(getContext()).requestServer(req);
        }
        catch (RemoteException re)
        {
            Utilities.showErrorMessage(re.getMessage()); 
            return false;
        }
        // Only a GenericResp with a nonzero error code counts as failure; any other reply,
        // including null, returns true.
        if (ret instanceof GenericResp)
        {
            GenericResp err = (GenericResp) ret;
            if (err.getErrorCode() != 0)
            {
                Utilities.showErrorMessage(FilerManagementStringBank.Error_Deleting_Array_Info.getI18n() + " ");
                return false;
            }
        }
        return true;
    }

    public void browseSnapsAction()
    {
        modifiedFlg = true;
        if(uiFilerTable.getUnsortedSelectedRow() < 0)
        {
            Utilities.showErrorMessage(FilerManagementStringBank.Select_Array.getI18n() + " ");
            return;
        }
        int row = uiFilerTable.getUnsortedSelectedRow();
        FilerElement iceRec = filerInfoList.getFilerElements().get(row);
        // The long control id is cast to int and used as the agent id; values beyond the int range
        // wrap around.
        int agentId = (int)iceRec.getControlId();
        // Every id but the agent id is 0, and the domain is
        // CommCellRuntimeContext.DEFAULT_DOMAIN_ID.
        CvEntity cvEntity = new CvEntity(getContext(), 0, 0, 0, 0, 0);
        BackupSetNode.BrowseSnaps browse = new BackupSetNode.BrowseSnaps(cvEntity, 0,0,0,agentId,CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
        // The browse action runs directly, with no event object.
        browse.actionPerformed(null);

    }
    
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == addBt)
        {
            addAction();
        }
        else if (e.getSource() == editBt)
        {
            editAction();
        }
        else if (e.getSource() == deleteBt)
        {
            deleteAction();
        }
        else if (e.getSource() == browseBt)
        {
            browseSnapsAction();
        }
    }
    
    /**
     * Becomes true once add, edit, a confirmed delete or browse is attempted, even if the dialog
     * was cancelled or the request failed; it is never reset.
     */
    public boolean hasChanged()
    {
        return modifiedFlg;
    }
}
