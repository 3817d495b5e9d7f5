package telnerex.components;

import java.awt.GridBagLayout;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.value.ConverterFactory;

import telnerex.cte.common.xml.Text;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.features.actions.CvComponentInformation;
import telnerex.msgs.CVInstallManager.Components;
import telnerex.msgs.CVInstallManager.ContentIndexingEngine;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.CvEntities.ContentIndexingClusterEntity;
import telnerex.msgs.TMMsg.PackageTypes;

/** Display names of message bean fields, and the forms built over them. */
public class CvComponentFactory {

	/**
	 * The display name of {@code field} of {@code beanClass}: its {@code @Text} text, else the field
	 * name split into words ("logFilesLocation" gives "Log files location").
	 */
	public static String getExtenalizedString(Class beanClass, Field field) {
		Text text = field.getAnnotation(Text.class);
		if (text != null && !text.text().isEmpty())
			return text.text();
		String name = field.getName();
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i == 0)
				words.append(Character.toUpperCase(c));
			else if (Character.isUpperCase(c))
				words.append(' ').append(Character.toLowerCase(c));
			else
				words.append(c);
		}
		return words.toString();
	}

	/**
	 * The "AgentSpecificSettings" entry of the push-install wizard for the chosen packages: a panel
	 * of labelled controls bound to the settings the selection page checks (DB2 paths, Lotus Notes
	 * server name). The search engine's controls (257) are bound but not added: they are listed
	 * under the panel's "DO_NOT_ADD" property and the page lays them out. Empty when no chosen
	 * package has settings. Text is committed on each key, so the model is current when read.
	 */
	public static List<JComponent> createAgentSpecificSettings(Components components, List<ContentIndexingClusterEntity> searchEngines) {
		JPanel panel = new JPanel(new GridBagLayout());
		boolean db2 = false, lotus = false, engine = false, other = false;
		for (PackageInformation p : components.getComponentInfo()) {
			int id = p.getComponentId();
			db2 |= id == 351 || id == 1207;
			lotus |= id == 204;
			engine |= id == 257;
			other |= id == 255 || id == 353 || PackageTypes.PACKAGEGRP_WEB_CONSOLE.isIdExists(id);
		}
		if (db2)
			addFields(panel, components.getDb2(), "db2ArchivePath", "db2AuditErrorPath", "db2RetrievePath");
		if (lotus)
			addFields(panel, components.getLotusNotesDMClient(), "lotusNotesServerName");
		if (engine) {
			ContentIndexingEngine cie = components.getContentIndexingEngine();
			BeanAdapter<Object> e = new BeanAdapter<Object>(cie, true);
			JNumericTextField port = new JNumericTextField("", new NumericDocument(1L, 65535L));
			Bindings.bind(port, ConverterFactory.createStringConverter(e.getValueModel("fastBasePort"), new DecimalFormat("#") {
				@Override
				public Object parseObject(String text) {
					return text.isEmpty() ? 0 : Integer.valueOf(text);
				}
			}), false);
			panel.putClientProperty("DO_NOT_ADD", Arrays.asList(
					info(BasicComponentFactory.createCheckBox(e.getValueModel("createNewCloud"), label(cie, "createNewCloud")), "createNewCloud"),
					info(new JComboBox(new ComboBoxAdapter<Object>(searchEngines.toArray(), new BeanAdapter<Object>(components.getCommonInfo(), true)
							.getValueModel("selectedContentIndexingCluster"))), "selectedContentIndexingCluster"),
					info(BasicComponentFactory.createTextField(e.getValueModel("fastCloudName"), false), "fastCloudName"),
					info(BasicComponentFactory.createTextField(e.getValueModel("dataLocationPath"), false), "dataLocationPath"),
					info(port, "fastBasePort")));
		}
		List<JComponent> entry = new ArrayList<JComponent>();
		if (db2 || lotus || engine || other)
			entry.add(panel);
		return entry;
	}

	private static CvComponentInformation info(JComponent component, String field) {
		return new CvComponentInformation(component, field);
	}

	/** Adds a labelled text field bound to each named property of {@code bean}. */
	private static void addFields(JPanel panel, Object bean, String... properties) {
		BeanAdapter<Object> adapter = new BeanAdapter<Object>(bean, bean instanceof Model);
		for (String property : properties)
			LayoutUtils.addRow(panel, new JLabel(label(bean, property)),
					BasicComponentFactory.createTextField(adapter.getValueModel(property), false), true);
	}

	private static String label(Object bean, String property) {
		try {
			return getExtenalizedString(bean.getClass(), bean.getClass().getDeclaredField(property));
		} catch (NoSuchFieldException e) {
			return property;
		}
	}
}
