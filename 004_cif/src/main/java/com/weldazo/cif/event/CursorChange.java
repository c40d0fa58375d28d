/*
 * Sets a hand cursor on the component under the mouse on entry and restores the default cursor on
 * exit.
 */
package com.weldazo.cif.event;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hand cursor over a link-like label.
 */
public class CursorChange extends MouseAdapter
{
	/**
	 * The event source is cast to Component, so register this listener only on components.
	 */
	public void mouseEntered(MouseEvent e)
	{
		((Component) e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent e)
	{
		((Component) e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
