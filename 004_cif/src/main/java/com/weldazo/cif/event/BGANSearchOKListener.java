package com.weldazo.cif.event;

import com.weldazo.cif.service.ConnectionOption;
import com.weldazo.cif.ui.BGANSearchScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>  This class handles the action event that arises when the user
 *        clicks the OK button of the BGANSearchScreen.
 * </p>
 */
public class BGANSearchOKListener implements ActionListener
{
  public void actionPerformed(ActionEvent ae)
  {
  	  // Search id 1 is auto, 2 manual, 3 quit, each closing the dialog; with help selected the id
  	  // is unchanged and the dialog stays open.
  	  if (BGANSearchScreen.s_SearchRadioButton.isSelected())
      {
      	  // handle the message for auto detection.
      	  ConnectionOption.setSearchID(1);
      	  BGANSearchScreen.s_JDialog.dispose();
      }
      if (BGANSearchScreen.s_ManualRadioButton.isSelected())
      {
      	  // handle the message for manual selection.
      	  ConnectionOption.setSearchID(2);
      	  BGANSearchScreen.s_JDialog.dispose();
      }
      if (BGANSearchScreen.s_CancelRadioButton.isSelected())
      {
      	  // handle the message for quitting the connection screen.
      	  ConnectionOption.setSearchID(3);
      	  BGANSearchScreen.s_JDialog.dispose();
      }
      if (BGANSearchScreen.s_HelpRadioButton.isSelected())
      {
      	  // help on connection is not handled here.
      }
  }
}
