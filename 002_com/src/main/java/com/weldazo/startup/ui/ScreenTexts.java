package com.weldazo.startup.ui;

import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.weldazo.commonlib.ConstantClass;

/**
 * Labels and buttons of the start-up, login and log dialogs, with their texts from the screen
 * resources.
 */
public class ScreenTexts
{
	/**
	 * The screen text of a key, the key itself when the resources have none.
	 */
	public static String text(Map screenMap, String key)
	{
		Object value = screenMap == null ? null : screenMap.get(key);
		return value == null ? key : (String) value;
	}

	public static JLabel label(Map screenMap, String key)
	{
		JLabel label = new JLabel(text(screenMap, key));
		label.setFont(ConstantClass.T3FONT);
		return label;
	}

	/**
	 * A button added to the panel, the listener told of its clicks.
	 */
	public static JButton button(Map screenMap, String key, JPanel panel, ActionListener listener)
	{
		JButton button = new JButton(text(screenMap, key));
		button.setFont(ConstantClass.T3FONT);
		button.addActionListener(listener);
		panel.add(button);
		return button;
	}
}
