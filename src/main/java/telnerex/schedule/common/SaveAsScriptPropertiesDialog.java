/*
 * Builds a modal dialog that shows the XML encoding of a request in a read-only text area, with
 * Save and Cancel buttons. Save opens a file chooser and writes the text as UTF-8. The dialog
 * closes only when the write succeeds. An I/O failure shows an error over the dialog and leaves it
 * open.
 */
package telnerex.schedule.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;

/** Shows a request as the XML script that would send it, and saves it to a file the user picks. */
public class SaveAsScriptPropertiesDialog extends JDialog {

	private final JTextArea script;

	public SaveAsScriptPropertiesDialog(IContext context, Object request, String title, Window owner) {
		super(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		// The text is encoded once here, so save() writes exactly what the area shows; 20 rows by
		// 60 columns give the preferred size that pack() uses.
		script = new JTextArea(XMLEncoder.encode(request), 20, 60);
		script.setEditable(false);
		JButton save = new JButton(StringBank.SAVE.getI18n());
		save.addActionListener(e -> save());
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(save);
		buttons.add(cancel);
		getContentPane().add(new JScrollPane(script), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// With Save as the root pane's default button, Enter in the dialog runs save().
		getRootPane().setDefaultButton(save);
		pack();
		setLocationRelativeTo(owner);
	}

	private void save() {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("script.xml"));
		// Cancelling or closing the chooser returns without writing and keeps the dialog open.
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			Files.write(chooser.getSelectedFile().toPath(), script.getText().getBytes(StandardCharsets.UTF_8));
			dispose();
		} catch (IOException e) {
			Utilities.showErrorMessage(this, e.getMessage(), getTitle());
		}
	}
}
