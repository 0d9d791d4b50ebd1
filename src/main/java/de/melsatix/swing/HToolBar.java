/*
 * Toolbar that adds compact, Action-driven buttons: each gets a one-pixel margin and forwards
 * clicks to its Action, showing an icon when a usable one is supplied and otherwise the action's
 * NAME as text.
 */
package de.melsatix.swing;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

//----------------------------------------------------------------------------------------
public class HToolBar extends JToolBar
{
	private static final boolean DEBUG = false;
	//------------------------------------------------------------------------------------
	public JButton add(Action action, Icon icon)
	{
		// An index of -1 means append at the end.
		return add(action, icon, -1);
	}
	//------------------------------------------------------------------------------------
	public void add(JComponent component, Action action)
	{
		super.add(component);
		// Only buttons can carry the action; other components are added without it.
		if(component instanceof AbstractButton)
		{
			((AbstractButton) component).addActionListener(action);
		}
		if(component instanceof JButton)
		{
			((JButton) component).setMargin(new Insets(1, 1, 1, 1));
		}
	}
	//------------------------------------------------------------------------------------
	public JButton add(Action action, Icon icon, int index)
	{
		JButton button =
			new JButton();
		button.addActionListener(action);
		// Clicking the button does not pull keyboard focus away from the component being worked
		// on.
		button.setRequestFocusEnabled(false);
		// An icon of zero width counts as missing, so the button falls back to the action's NAME
		// text.
		if(icon != null && icon.getIconWidth() > 0)
		{
			button.setIcon(icon);
		}
		else
		{
			button.setText((String) action.getValue(Action.NAME));
		}
		button.setMargin(new Insets(1, 1, 1, 1));
		String sToolTipText = (String) action.getValue(Action.SHORT_DESCRIPTION);
		if(sToolTipText != null)
		{
			button.setToolTipText(sToolTipText);
		}
		if(index < 0)
		{
			super.add(button);
		}
		else
		{
			super.add(button, index);
		}
		return (button);
	}
}
/*** end of file ***/
