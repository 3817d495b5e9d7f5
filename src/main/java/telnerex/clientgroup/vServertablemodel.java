/*
 * Table model over a list of vServer records with two layouts chosen by isEditable. One has four
 * columns led by a Boolean selection column; the other has three read-only columns for vServer
 * name, client name and host. Column count, class and title come from the columns or
 * columnsassociated arrays, while getValueAt reads the matching fields of each vServer.
 */
package telnerex.clientgroup;

import telnerex.components.StringBank;
import telnerex.msgs.App.vServer;
import telnerex.snrconfig.TableColumnPair;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class vServertablemodel extends AbstractTableModel {

	 private static final String intellisnap = StringBank.SELECT_1.getI18n();
	 private static final String vservername = StringBank.vServeName.getI18n();
	 private static final String client = StringBank.CLIENT_NAME.getI18n();
	 private static final String host = StringBank.HOST_NAME_1.getI18n();

	/**
	 * Declared before the TableColumnPair arrays, so their static initializers read names that are
	 * already filled.
	 */
	private static final String ColumnnNames[] = {intellisnap,vservername,client,host};

	    /**
	     * The rows are the list's own vServer objects, and edits to the selection column are
	     * written into them.
	     */
	    public List<vServer> data;
	    boolean isEditable;

	    /**
	     * Leaves data null and isEditable false, which gives zero rows and three columns.
	     */
	    vServertablemodel() {

	    }

	    vServertablemodel(List<vServer> content, boolean isEditable) {
	        this.data = content;
	        this.isEditable=isEditable;

	    }

	    public int getColumnCount() {
	    	if(isEditable)
	        return this.ColumnnNames.length;
	    	else return this.columnsassociated.length;
	    }

	    private static final TableColumnPair columns[] = {
	        new TableColumnPair(ColumnnNames[0], Boolean.class), new TableColumnPair(ColumnnNames[1], String.class), new TableColumnPair(ColumnnNames[2], String.class), new TableColumnPair(ColumnnNames[3], String.class),
	    };

	    private static final TableColumnPair columnsassociated[] = {
	         new TableColumnPair(ColumnnNames[1], String.class), new TableColumnPair(ColumnnNames[2], String.class), new TableColumnPair(ColumnnNames[3], String.class)
	    };


		@Override
		public void setValueAt(Object dataValue, int row, int col)
			    {
			        // Only the selection column is stored and other columns are ignored, but the
			        // whole table is still refreshed.
			        if(col==0)
			        {
			            data.get(row).setIsIntelliSnapEnabled((Boolean)dataValue);
			        }

			        fireTableDataChanged();
			    }

		@Override
	    public int getRowCount() {
	        if (this.data != null) {
	            return this.data.size();
	        } else {
	            return 0;
	        }
	    }

	    public Object getValueAt(int row, int col) {
	        // A null or empty list returns null for every cell.
	        if (data != null && data.size() > 0) {

	        	  // In editable mode the indexes are 0 selection, 1 vServer, 2 client and 3 host.
	        	  // Read-only mode drops the selection, so each index shifts left by one.
	        	  if(isEditable) {
	        	        if (col == 0) {
	        	            return data.get(row).getIsIntelliSnapEnabled();
	        	        } else if (col == 1) {
	        	            return (data.get(row).getVServerId()).getName();
	        	        } else if (col == 2) {
	        	            return data.get(row).getClientId().getName();
	        	        }else if (col==3){
	        	        	 return data.get(row).getZapiHostName();
	        	        	}
	        	        return null;
	        	    } else {
	        	        if (col == 0) {
	        	            return data.get(row).getVServerId().getName();
	        	        }
	        	        else if (col == 1) {
	        	            return data.get(row).getClientId().getName();
	        	        }
	        	        else if (col == 2) {
		            		// The host falls back to the control host name when
		            		// getZapiHostName(false) gives null.
		            		if(data.get(row).getZapiHostName(false)!=null)
		            		{
		            		return data.get(row).getZapiHostName();
		            		}
		            		return data.get(row).getCtrlHostId().getName();

	        	        }
	        	        return null;
	        	    	}

			        }
	        		return null;
	 	    }



	    @Override
	    public boolean isCellEditable(int row, int col) {
	        // Only the selection column is editable, and only in editable mode.
	        if (col == 0 && isEditable == true) {
	            return true;
	        } else {
	            return false;
	        }
	    }

	    @Override
	    public Class getColumnClass(int columnIndex) {
	    	if(isEditable)
	        return columns[columnIndex].getType();
	    	else
	    		return columnsassociated[columnIndex].getType();

	    }

	    @Override
	    public String getColumnName(int index) {
	    	   if(isEditable)
	    	        return columns[index].getTitle();
	    	    else
	    	        return columnsassociated[index].getTitle();

	    }

}
