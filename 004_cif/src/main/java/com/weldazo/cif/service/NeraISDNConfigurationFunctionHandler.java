package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.INIS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class NeraISDNConfigurationFunctionHandler implements FunctionHandler {

    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException {

        int m_nTimeOut = 0;
        int m_nSleepPeriod = 0;
        UTResponse utResponse = null;

        INIS cmdINIS = new INIS();

        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        
        String mode="";

        InterfaceManager interfaceManager = InterfaceManager.getInstance();
        m_nSleepPeriod = interfaceManager.getWaitPeriod();
        // Both loops draw on the same "INIS" budget, so a long wait for an idle UT leaves less
        // time for the reply.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("INIS");

        while (m_nTimeOut > 0) {

            UTState state = UTContext.requestToSend();

            // A busy state sleeps for the wait period and retries. Asleep, error or fatal states
            // throw without retrying.
            if (!state.isIdle()) {
                if (state.isBusy()) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }

                if (state.isAsleep()) {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isError()) {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isFatal()) {
                    throw new UTStateFatalException("MMI_9011");
                }

            } else {

               // A null argument reads the ISDN settings. Any other value is sent as the settings
               // to apply.
               if (info==null)
                   mode="read";
               else
                   mode= "set";
                // Send Command
                ResponseProcessor.register("_INIS");

                // This runs only after "_INIS" is registered, so the reply can be matched to this
                // request.
                cmdINIS.execute(mode, info, state);
                dataSent = true;

                // Exit the loop, we have already sent the data and were waiting
                // for the response
                break;

            }

            m_nTimeOut -= m_nSleepPeriod;
        }

        if (!dataSent) {
            throw new TimeOutException("MMI_9013");
        }

        // now wait until either response come or timeout occurs
        while (m_nTimeOut > 0) {

            // check if response has come
            // if yes then break from the loop
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if (!hasResponseCome) {
                try {
                    // give up the control and sleep for some time so that other
                    // threads
                    // can also get the chance to act.
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            if (hasResponseCome) {
                // get the response and return it to the user
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }

            m_nTimeOut -= m_nSleepPeriod;
        }

        // The UT is returned to IDLE and the processor is told of the timeout before the exception
        // is thrown.
        if (!responseArrived) {
            // timeout has occured
            // need to move the UT to idle state again
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        // return the response to the user
        // build the response
        response = cmdINIS.processResponse(receivedData);
        // On errors only the error string is kept, with a null payload; otherwise the error is
        // null.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        } else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
