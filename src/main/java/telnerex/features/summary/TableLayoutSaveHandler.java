/*
 * Saves, deletes, checks and reapplies per-table column layouts for NTable components through
 * UIPersistenceUtils. After a save or a successful delete, the whole UserPreferences object, with
 * its table layout context refreshed, is XML-encoded and sent to the server in a SwingWorker. The
 * status bar shows indeterminate progress during that work, and errors are shown in a dialog.
 * applyLayout restores a stored state later on the event thread. isApplicable returns true, so
 * isEnabled and applyLayout are never turned off by it.
 */
package telnerex.features.summary;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPref;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.table.ITableLayoutSaveHandler;
import telnerex.cte.component.table.NTable;
import telnerex.frame.UIPersistenceUtils;
import telnerex.sys.RuntimeContext;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class TableLayoutSaveHandler implements ITableLayoutSaveHandler
{
    /**
     * A lazy holder: INSTANCE is created when SingletonProvider is first touched, on the first
     * call, and class initialization guarantees a single instance.
     */
    public static TableLayoutSaveHandler getInstance()
    {
        return SingletonProvider.INSTANCE;
    }

    private static class SingletonProvider
    {
        private final static TableLayoutSaveHandler INSTANCE = new TableLayoutSaveHandler();
    }

    public static boolean isApplicable()
    {
        return true;
    }

    /**
     * Only an NTable that supports layout-based views and has an inner table can report a saved
     * layout; anything else yields false.
     */
    public boolean isTableLayoutSet(JComponent component)
    {
        if (component instanceof NTable)
        {
            NTable nTable = (NTable) component;
            if (null != nTable && nTable.isTableLayoutBasedViewSupported() && nTable.getTable() != null)
            {
                return UIPersistenceUtils.isTableLayoutSet(nTable);
            }
        }
        return false;

    }
    
    public void deleteLayout(JComponent component)
    { 
          if (component instanceof NTable)
          {
                NTable nTable = (NTable) component;             
                if (null != nTable && nTable.isTableLayoutBasedViewSupported() && nTable.getTable() != null)
                {
                      // The layout key is put on the inner table under "table.view.key" before
                      // deleteTableLayout runs.
                      nTable.getTable().putClientProperty("table.view.key",nTable.getTableLayoutKey());                    
                      if( UIPersistenceUtils.deleteTableLayout(nTable))
                      {
                          // The server is updated only when the deletion reports success, and the
                          // update is queued onto the event thread.
                          SwingUtilities.invokeLater(() -> updateDeletedInfo() );
                      }
                }                         
          }
    }
    
    /**
     * Progress is switched on before the worker starts. The finally block switches it off on both
     * success and failure, and a failure also shows the exception message in an error dialog.
     */
    public void updateDeletedInfo()
    {
        RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
        SwingWorker worker = new SwingWorker()
        {
            public Object construct() {
                try
                {
                    UserPreferences pref =  UserPreferences.instance();
                    // The layout context is refreshed from UIPersistenceUtils before encoding, so
                    // the preferences sent to the server reflect the deletion.
                    pref.getLastSavedFeatures().setTableLayoutContext(UIPersistenceUtils.getTableLayout());
                    UserPref userPref = UserPref.instance(RuntimeContext.instance().getMasterCSContext());
                    userPref.savePreferenceInServer(XMLEncoder.encode(pref));      

                }           
                catch (Exception e)
                {
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                    e.printStackTrace();
                    Utilities.showErrorMessage(e.getMessage(), StringBank.ERROR.getI18n());
                }
                finally 
                {
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                }
                return null;
            }
            public void finished() {}
        };
        worker.start();
    }
    
    /**
     * Any non-null component is treated as an NTable. Here the layout key goes on the NTable
     * itself rather than on its inner table.
     */
    public void saveLayout(JComponent component)
    { 
        if (null != component)
        {
              NTable nTable = (NTable) component;             
              if (null != nTable && nTable.isTableLayoutBasedViewSupported())
              {
                    nTable.putClientProperty("table.view.key",nTable.getTableLayoutKey());                              
              }

              RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
              SwingWorker worker = new SwingWorker()
              {
                  public Object construct() 
                  {
                      try
                      {
                          Context ctx = new Context();
                          // Without an inner table nothing is captured or sent, although the
                          // progress indicator is still switched on and then off.
                          if (null!= nTable && nTable.getTable() != null)
                          {
                              // The table's current state is captured into a fresh Context and
                              // stored under the column layout key. The whole preferences object
                              // is then encoded and saved to the server.
                              UIPersistenceUtils.pupulateTableInfo(ctx, nTable.getTable());
                              UIPersistenceUtils.setCurrentTableState(nTable.getTable(), ctx, nTable.getTableColumnLayoutKey());
                              
                              UserPreferences pref =  UserPreferences.instance();
                              pref.getLastSavedFeatures().setTableLayoutContext(UIPersistenceUtils.getTableLayout());
                              UserPref userPref = UserPref.instance(RuntimeContext.instance().getMasterCSContext());
                              userPref.savePreferenceInServer(XMLEncoder.encode(pref));
                          }                          
                      }           
                      catch (Exception e)
                      {
                          RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                          e.printStackTrace();
                          Utilities.showErrorMessage(e.getMessage(), StringBank.ERROR.getI18n());
                      }
                      finally 
                      {
                          RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                      }
                      return null;
                  }
                  public void finished() {}
              };
              worker.start();
            
        }         
    }   
    
    public boolean isEnabled()
    {
        return isApplicable();
    }

    /**
     * Restoration is deferred to the event thread, where the inner table is checked again. A null
     * stored state leaves the table untouched. Otherwise the state is applied and the table is
     * revalidated and repainted to show the restored columns.
     */
    @Override
    public void applyLayout(NTable nTable)
    {
        if (isApplicable() && nTable != null)
        {
            SwingUtilities.invokeLater(() -> {
                if (nTable != null && nTable.getTable() != null)
                {
                    Context cntx = UIPersistenceUtils.getCurrentTableState(nTable.getTable(),nTable.getTableColumnLayoutKey());
                    if (null != cntx)
                    {
                        UIPersistenceUtils.applyTableInfo(cntx,nTable.getTable());                         
                        nTable.revalidate();
                        nTable.repaint();
                    }
                }
            });
        }        
    }        
}
