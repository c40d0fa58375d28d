/*
 * Sends an IP configuration request to the UT and, on a read, shows the returned addresses on the
 * LAN screen. The event name is turned into a function name through Mapping, and a ConfigProcessor
 * is built for the session's current UT. A List argument is sent one element at a time. Any other
 * argument is sent in a single call, and a List reply fills the primary and secondary address
 * fields. Errors reported by the UT go to ErrorMessageDisplayer, while state, timeout, connection
 * and class-loading exceptions go to MessageHandler.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.IPConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureLANScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.bo.SessionInfo;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 *This is handler for IP Config.
 */
public class IPConfigHandler {

    public void handleConfiguration(String eventName, Object info) {

        String functionName          = "";
        String errorCode             = "";
        String utName                = "";

        UTResponse utResponse        = null;

        ConfigProcessor configProcessor = null;

        List ipList = null;
        IPConfig ipConfig = null;
        String value = "";
        List ipSettings = null;
        StringTokenizer str = null;
        List ipAddressList = null;


        // Obtaining the current UT Name
        utName = getCurrentUTName();

        // To retrieve the mapping details from the mapping file
        Mapping mapping = Mapping.getInstance();
        // A null function name is passed on to ConfigProcessor as it is, since no check is made
        // here.
        functionName    = (String)mapping.get(eventName);

        // Initialization of the ConfigProcessor object
        configProcessor = new ConfigProcessor(utName, functionName);

        try {

            if (info instanceof List) {

                // Each setting is sent in list order through the same ConfigProcessor.
                ipSettings = (List) info;

                for (int i = 0; i < ipSettings.size(); i++) {

                    utResponse = configProcessor.processConfiguration(ipSettings.get(i));

                    if (utResponse.hasErrors()) {

                        errorCode = (String)utResponse.getError();

                        ErrorMessageDisplayer.displayMessage(errorCode);

                        // The loop stops at the first error reply, so the settings after it are
                        // never sent. No screen update happens in this branch.
                        return ;
                    }
                }

            } else {

                // info may be null here. The reply decides whether anything is read back.
                utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {

                    errorCode = (String)utResponse.getError();

                    ErrorMessageDisplayer.displayMessage(errorCode);



                } else if (utResponse.getResponse() instanceof List) {

                   ipList = (List) utResponse.getResponse();

                   
		   
		   // The reply list must hold at least two IPConfig entries: index 0 is the primary
		   // address and index 1 the secondary. With fewer entries, get throws
		   // IndexOutOfBoundsException, and none of the catch blocks below handle it.
		   ipConfig = (IPConfig) ipList.get(0);
		   value = ipConfig.getValue();
                   str = new StringTokenizer(value,".");
                   ipAddressList = new Vector();
                   while(str.hasMoreTokens())
                   {
                     ipAddressList.add(str.nextToken());
                   }

                   // The four primary fields change only if there are at least four tokens. With
                   // "10.0.1", the fields keep their old text. Tokens after the fourth are
                   // ignored, so "1.2.3.4.5" fills the fields with 1, 2, 3 and 4.
                   if(ipAddressList.size() > 3)
                   {
                     ConfigureLANScreen.s_PrimaryTextField1.setText((String)ipAddressList.get(0));
                     ConfigureLANScreen.s_PrimaryTextField2.setText((String)ipAddressList.get(1));
                     ConfigureLANScreen.s_PrimaryTextField3.setText((String)ipAddressList.get(2));
                     ConfigureLANScreen.s_PrimaryTextField4.setText((String)ipAddressList.get(3));
                   }

                   // The secondary address goes through the same split and the same four-token
                   // check, filling the secondary fields.
                   ipConfig = (IPConfig) ipList.get(1);
                   value = ipConfig.getValue();
                   str = new StringTokenizer(value,".");
                   ipAddressList = new Vector();
                   while(str.hasMoreTokens())
                   {
                     ipAddressList.add(str.nextToken());
                   }

                   if(ipAddressList.size() > 3)
                   {
                     ConfigureLANScreen.s_SecondaryTextField1.setText((String)ipAddressList.get(0));
                     ConfigureLANScreen.s_SecondaryTextField2.setText((String)ipAddressList.get(1));
                     ConfigureLANScreen.s_SecondaryTextField3.setText((String)ipAddressList.get(2));
                     ConfigureLANScreen.s_SecondaryTextField4.setText((String)ipAddressList.get(3));
                   }

                }
            }

        } catch (UTStateFatalException ufe) {

            MessageHandler.displayMessage(ufe.getMessage());

        } catch (TimeOutException toe) {

            MessageHandler.displayMessage(toe.getMessage());

        } catch (ConnectionException ce) {

            MessageHandler.displayMessage(ce.getMessage());

        } catch (ClassNotFoundException cnfe) {
            // The stack trace is printed and the message is also shown to the user.
            cnfe.printStackTrace();
            MessageHandler.displayMessage(cnfe.getMessage());

        } catch(BusinessException be) {

        }
    }


    /**
     * The UT name comes from the session held by SecurityManager, so a session must exist before a
     * configuration event is handled.
     */
    private String getCurrentUTName() {

        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo     sessionInfo     = securityManager.getSessionInfo();
        String          utName          = sessionInfo.getUTName();

        return utName;
    }

}
