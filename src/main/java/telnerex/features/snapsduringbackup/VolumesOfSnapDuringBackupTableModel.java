/*
 * Swing table model showing one row per snapshot volume entry from the list given to the
 * constructor, with fourteen fixed columns described by the columns array. getValueAt maps each
 * column index to a field of GetVolumesOfSnapBackupEntry. Along the way it turns second-based
 * times into sortable date wrappers, decodes a copy-type bit field into a localized label, and
 * wraps the master job id so it sorts numerically but shows N/A for zero. An optional map from row
 * number to associated volumes is exposed through getAssociatedVolumes, and refreshTable tells
 * listeners that all data changed.
 */
package telnerex.features.snapsduringbackup;

import telnerex.TelnerexStringBank;
import telnerex.components.StringBank;
import telnerex.cte.common.DateTimeSortedWrapper;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.oem.OEMType;
import telnerex.table.TableColumnTitleClassPair;
import telnerex.treenode.TreenodeStringBank;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class VolumesOfSnapDuringBackupTableModel extends AbstractTableModel {
	private List<GetVolumesOfSnapBackupEntry>	snapVols;
	private HashMap<Integer, List<GetVolumesOfSnapBackupEntry>> assocVols;
	
	public String mountStatus=null;
	
	public static final String SOURCE_CLIENT = StringBank.SOURCE_CLIENT_1
			.getI18n();

	/**
	 * The position of each pair must match the case of the same number in getValueAt;
	 * getColumnClass and getColumnName read straight from this array.
	 */
	private TableColumnTitleClassPair[] columns = {
			new TableColumnTitleClassPair(SOURCE_CLIENT, String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Source_Path.getI18n(), String.class),
			new TableColumnTitleClassPair(FilerManagementStringBank.SourceDevice.getI18n(),
					String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Mount_Host.getI18n(), String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Mount_Path.getI18n(), String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.AppType_Name.getI18n(),
					Integer.class),
			new TableColumnTitleClassPair(StringBank.JOB_ID.getI18n(),
					Integer.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Mount_Status.getI18n(), String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Mount_Status_UpdateTime.getI18n(),
					DateTimeSortedWrapper.class),
			new TableColumnTitleClassPair(StringBank.CREATION_TIME_1.getI18n(),
					DateTimeSortedWrapper.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Storage_Policy.getI18n(), String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Storage_Policy_Copy.getI18n(),
					String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.Copy_Type.getI18n(), String.class),
			new TableColumnTitleClassPair(TelnerexStringBank.MASTER_JOB_ID.getI18n(), MasterJobId.class)

	};

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// With an empty list every cell reads as "", and with a non-empty list a column index
		// outside 0 to 13 also falls through to "".
		if (!snapVols.isEmpty()) {
			GetVolumesOfSnapBackupEntry currentRow = snapVols.get(rowIndex);
			switch (colIndex) {
			case 0:
				return currentRow.getSouceClientName();
			case 1:				
				return currentRow.getSourcePath();
			case 2:
				return currentRow.getSourceDevice();
			case 3:
				return currentRow.getMountHostName();
			case 4:				
				return currentRow.getMountPath();
			case 5:
				return currentRow.getAppTypeName();
			case 6:
				return currentRow.getJobId();
			case 7:
				return currentRow.getMountStatusName();
			case 8:
				// times are in seconds
				return new DateTimeSortedWrapper(new Date(1000L*currentRow
						.getMountStatusUpdateTime()));
			// As in column 8, the 1000L factor makes the product a long: a creation time of
			// 2,000,000,000 seconds becomes 2,000,000,000,000 milliseconds, which would overflow
			// an int.
			case 9:
				return new DateTimeSortedWrapper(new Date(1000L*currentRow
					.getCreationTime()));
			case 10:
				return currentRow.getSpName();
			case 11:
				return currentRow.getCopyName();	
			case 12:
				return getCopyType(currentRow.getReserveField1());
			case 13:
				return new MasterJobId(currentRow.getMasterJobId());

			}
		}
		return "";
	}
	
	

	public VolumesOfSnapDuringBackupTableModel(
			List<GetVolumesOfSnapBackupEntry> snapVols) {	
		// This constructor leaves assocVols null, so getAssociatedVolumes returns null for every
		// row.
		this(snapVols, null);
	}
	
	public VolumesOfSnapDuringBackupTableModel(
			List<GetVolumesOfSnapBackupEntry> snapVols, HashMap<Integer, List<GetVolumesOfSnapBackupEntry>> assocVols) {
		this.snapVols = snapVols;		
		this.assocVols = assocVols;
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public int getRowCount() {
		// snapVols must be non-null here and in getValueAt, since neither checks for null.
		return snapVols.size();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return columns[columnIndex].getColumnClass();
	}

	@Override
	public String getColumnName(int column) {
		return columns[column].getTitle();
	}
	
	public void refreshTable() {		
		super.fireTableDataChanged();
	}
		
	
	public List<GetVolumesOfSnapBackupEntry> getAssociatedVolumes(int rownum) {
		if(assocVols!=null){
			// Keyed by row number; a row with no entry in the map yields null, the same as having
			// no map.
			return assocVols.get(rownum);
		}
		else{
			return null;
		}
	}
	
	public String getCopyType(int type){
		// Exact values 1, 2, 4 and 16 are tested first, so only other combinations reach the bit
		// tests. Example: 9 (8|1) gives the primary label and 12 (8|4) the mirror label, each
		// picked by whether the OEM type is NetApp. 13 (8|4|1) matches the primary test first,
		// while 8 alone or 3 return "".
		if(type==1)
			return TreenodeStringBank.Primary_Snap.getI18n();
		else if(type==2)
			return TreenodeStringBank.Vault_Snap.getI18n();
		else if(type==4)
			return TreenodeStringBank.Mirror_Snap.getI18n();
		else if(type==16)
			return TreenodeStringBank.Array_Replica.getI18n();
		else if(((type&8)==8) && ((type&1)==1)){
			if(OEMType.isNetAppOemType()){
				return TreenodeStringBank.SPOS_Primary.getI18n(); 
			}
			else{
				return TreenodeStringBank.OSDP_Primary.getI18n();
			}
			
		}
		else if(((type&8)==8) && ((type&4)==4)){
			if(OEMType.isNetAppOemType()){
				return TreenodeStringBank.SPOS_Mirror.getI18n();
			}
			else{
				return TreenodeStringBank.OSDP_Mirror.getI18n();
			}			
		}
		
		return "";
	}
	
	public GetVolumesOfSnapBackupEntry getSnapAt(int rowIndex){
		return snapVols.get(rowIndex);
	}
	
	/**
	 * Column 13 value: zero displays as N/A, and sorting compares the raw integer ids.
	 */
	class MasterJobId implements Comparable {
		private int masterJobId = 0;
		public MasterJobId (int id) {
			this.masterJobId = id;
		}
		@Override
		public String toString() {
			if (this.masterJobId == 0) 
				return StringBank.N_SLASH_A.getI18n();
			
			return this.masterJobId + "";
		}
		
		@Override
		public int compareTo(Object other) {
			// A null argument counts as smaller, so this value sorts after null.
			if (other == null)
				return 1;
			
			if (other == this)
				return 0;
			
			if (this.masterJobId == ((MasterJobId)other).masterJobId)
				return 0;
			
			if (this.masterJobId > ((MasterJobId)other).masterJobId)
				return 1;
			else 
				return -1;
		}
		
		@Override
		public boolean equals(Object other) {
			if (other == null)
				return false;
			
			if (! (other instanceof MasterJobId))
				return false;
			
			return (this.masterJobId == ((MasterJobId)other).masterJobId);
		}

	}
	
}
