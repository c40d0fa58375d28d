package com.weldazo.cif.configuration;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;

/**
 * Implementation of EventHandler Interface, which displays the CME ERROR message to user.
 */
public class CMEERROREventHandler implements EventHandler {

    /**
     * processEvent method displays the received error message
     * @param obj for set data
     */
    public void processEvent(Object obj) {
        // The payload must be a String; any other type throws ClassCastException before a message
        // is shown.
        String strMessage = (String)obj;
        MessageHandler msgHandler = MessageHandler.getMessageHandler();
        msgHandler.displayMessage(strMessage);
    }
}
