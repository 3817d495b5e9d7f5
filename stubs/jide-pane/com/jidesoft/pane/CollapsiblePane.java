/*
 * A small stand-in for a library that no package registry serves: only the members the console
 * calls, built on plain Swing.
 */
package com.jidesoft.pane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A titled section whose content area opens and collapses. After construction, setLayout and add
 * go to the content pane, so items are laid out inside the collapsible area.
 */
public class CollapsiblePane extends JPanel {

	/** The style with the expand button at the left of the title, like a tree handle. */
	public static final int TREE_STYLE = 1;

	private JPanel titleBar;
	/** The left of the title bar: the expand button in the tree style, then the title. */
	private JPanel titleLead;
	private JLabel titleLabel;
	private BasicArrowButton expandButton;
	private JComponent titleComponent;
	private JPanel contentHolder;
	private Container contentPane;
	private boolean collapsed;
	private boolean collapsible = true;
	private boolean collapseOnTitleClick = true;
	private int style;
	/** Off while the constructor builds the pane; then setLayout and add go to the content pane. */
	private boolean redirect;

	public CollapsiblePane() {
		this(null);
	}

	public CollapsiblePane(String title) {
		super(new BorderLayout());
		titleLabel = new JLabel(title);
		titleLabel.setForeground(getForeground());
		expandButton = new BasicArrowButton(SwingConstants.NORTH);
		expandButton.setFocusable(false);
		expandButton.addActionListener(e -> toggle());
		titleBar = new JPanel(new BorderLayout(4, 0));
		titleBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		titleLead = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		titleLead.setOpaque(false);
		titleLead.add(titleLabel);
		titleBar.add(titleLead, BorderLayout.WEST);
		titleBar.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (collapseOnTitleClick)
					toggle();
			}
		});
		contentPane = new JPanel();
		contentHolder = new JPanel(new BorderLayout());
		contentHolder.add(contentPane, BorderLayout.CENTER);
		add(titleBar, BorderLayout.NORTH);
		add(contentHolder, BorderLayout.CENTER);
		setStyle(0);
		redirect = true;
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	public void setTitleIcon(Icon icon) {
		titleLabel.setIcon(icon);
	}

	/** Puts {@code c} in the title bar, between the title and the expand button. */
	public void setTitleComponent(JComponent c) {
		if (titleComponent != null)
			titleBar.remove(titleComponent);
		titleComponent = c;
		if (c != null)
			titleBar.add(c, BorderLayout.CENTER);
		titleBar.revalidate();
	}

	public void setShowTitleBar(boolean show) {
		titleBar.setVisible(show);
	}

	public void setShowExpandButton(boolean show) {
		expandButton.setVisible(show);
	}

	/** Whether the content area paints its background. */
	public void setContentAreaFilled(boolean filled) {
		contentHolder.setOpaque(filled);
		if (contentPane instanceof JComponent)
			((JComponent) contentPane).setOpaque(filled);
	}

	/** Whether the user may open and collapse the pane; setCollapsed still works either way. */
	public void setCollapsible(boolean collapsible) {
		this.collapsible = collapsible;
		expandButton.setEnabled(collapsible);
	}

	/** Whether a click on the title toggles the pane (else only the expand button does). */
	public void setCollapseOnTitleClick(boolean collapseOnTitleClick) {
		this.collapseOnTitleClick = collapseOnTitleClick;
	}

	/** An emphasized pane shows its title in bold. */
	public void setEmphasized(boolean emphasized) {
		titleLabel.setFont(titleLabel.getFont().deriveFont(emphasized ? Font.BOLD : Font.PLAIN));
	}

	/** 0 (the default): expand button at the right and a line under the title; {@link #TREE_STYLE}: button at the left. */
	public void setStyle(int style) {
		this.style = style;
		if (expandButton.getParent() != null)
			expandButton.getParent().remove(expandButton);
		if (style == TREE_STYLE)
			titleLead.add(expandButton, 0);
		else
			titleBar.add(expandButton, BorderLayout.EAST);
		titleBar.setBorder(style == TREE_STYLE ? BorderFactory.createEmptyBorder(2, 4, 2, 4)
				: BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY),
						BorderFactory.createEmptyBorder(2, 4, 2, 4)));
		updateArrow();
		titleBar.revalidate();
	}

	/** Replaces the content area. */
	public void setContentPane(Container c) {
		contentHolder.remove(contentPane);
		contentPane = c;
		contentHolder.add(c, BorderLayout.CENTER);
		contentHolder.revalidate();
		contentHolder.repaint();
	}

	public void setCollapsed(boolean collapsed) throws PropertyVetoException {
		if (collapsed == this.collapsed)
			return;
		fireVetoableChange("collapsed", this.collapsed, collapsed);
		this.collapsed = collapsed;
		contentHolder.setVisible(!collapsed);
		updateArrow();
		revalidate();
		repaint();
		firePropertyChange("collapsed", !collapsed, collapsed);
	}

	private void toggle() {
		if (!collapsible)
			return;
		try {
			setCollapsed(!collapsed);
		} catch (PropertyVetoException e) {
			// a listener refused the change: the pane stays as it is
		}
	}

	private void updateArrow() {
		if (style == TREE_STYLE)
			expandButton.setDirection(collapsed ? SwingConstants.EAST : SwingConstants.SOUTH);
		else
			expandButton.setDirection(collapsed ? SwingConstants.SOUTH : SwingConstants.NORTH);
	}

	/** The title text colour. */
	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (titleLabel != null)
			titleLabel.setForeground(fg);
	}

	public void setBackground(Color bg) {
		super.setBackground(bg);
		if (titleBar != null) {
			titleBar.setBackground(bg);
			contentHolder.setBackground(bg);
			contentPane.setBackground(bg);
		}
	}

	public void setLayout(LayoutManager layout) {
		if (redirect)
			contentPane.setLayout(layout);
		else
			super.setLayout(layout);
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		if (redirect)
			contentPane.add(comp, constraints, index);
		else
			super.addImpl(comp, constraints, index);
	}
}
