package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IBTIF;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class NeraBluetoothConfigurationFunctionHandler implements FunctionHandler {

    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException {

        int m_nTimeOut = 0;
        int m_nSleepPeriod = 0;
        UTResponse utResponse = null;

        IBTIF cmdIBTIF = new IBTIF();

        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;

        String mode = "";

        InterfaceManager interfaceManager = InterfaceManager.getInstance();
        m_nSleepPeriod = interfaceManager.getWaitPeriod();
        // The "IBTIF" budget is shared by both loops, so time spent waiting for an idle UT
        // shortens the wait for the reply.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IBTIF");

        while (m_nTimeOut > 0) {

            UTState state = UTContext.requestToSend();

            // Only a busy state is retried. Asleep, error and fatal states throw without waiting
            // for the timeout.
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
                
                // A null argument reads the current Bluetooth settings. Anything else is passed to
                // the command as the values to set.
                if (info==null) {
                    mode="read";
                }
                else {
                    mode = "set";
                }
                
                // Send Command
                ResponseProcessor.register("_IBTIF");

                // This runs only after "_IBTIF" is registered, so the reply can be matched to this
                // request.
                cmdIBTIF.execute(mode, info, state);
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

        if (!responseArrived) {
            // timeout has occured
            // need to move the UT to idle state again
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        // return the response to the user
        // build the response
        response = cmdIBTIF.processResponse(receivedData);
        // The UTResponse carries either the payload or the error string, never both.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        } else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
