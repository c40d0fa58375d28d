package com.weldazo.commonlib;

import java.awt.event.ActionEvent;

/**
 * Target of a main-menu item; created when the item is clicked and given the item's own event.
 */
public interface MenuItemListener
{
	void init(ActionEvent e);
}
