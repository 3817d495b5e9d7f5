package telnerex.treenode;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/** The summary table of a node's explorer: rows of column values read from the node's answer object. */
public class NodeSummaryModel extends DefaultTableModel {

	private Vector<String> columnValues;
	private Object xmlObject;

	public Vector<String> getColumnValues() {
		return columnValues;
	}

	public void setColumnValues(Vector<String> columnValues) {
		this.columnValues = columnValues;
	}

	public Object getXmlObject() {
		return xmlObject;
	}

	public void setXmlObject(Object xmlObject) {
		this.xmlObject = xmlObject;
	}
}
