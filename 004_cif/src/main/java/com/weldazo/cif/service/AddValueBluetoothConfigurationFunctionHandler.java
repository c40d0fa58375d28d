package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IBTIF;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This class implements the Strategy pattern : Concrete strategy . It is used
 * for the communication between the system and the UT for configuring the
 * bluetooth parameters .
 */
public class AddValueBluetoothConfigurationFunctionHandler
implements FunctionHandler {
    /**
     * Used for sending Bluetooth parameter configuration data and receiving the response
     * from the NMS.This method is used to call both set and get operations for
     * configuring bluetooth parameters.
     *
     * @param   info Object which encapsulates relevant data to be sent to the
     *                    Bluetooth configuration function.
     * @return the object which encapsulates the response from the Bluetooth
     * configuration function.
     * @throws UTStateErrorException
     * @throws UTStateFatalException
     * @throws TimeOutException
     * @throws ConnectionException
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException,
                                                         UTStateFatalException,
                                                         TimeOutException,
                                                         ConnectionException {
        // Timeout and sleep period come from InterfaceManager. The timeout is looked up per
        // command, here "IBTIF".
        int m_nTimeOut = 0;
        int m_nSleepPeriod = 0;
        UTResponse utResponse = null;
        IBTIF cmdIBTIF = new IBTIF();
        Response response = null;
        UTState state = null;
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";

        String mode = "";
        InterfaceManager interfaceManager = InterfaceManager.getInstance();
        m_nSleepPeriod = interfaceManager.getWaitPeriod();
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IBTIF");

        // One budget covers both waiting for the UT to become idle and waiting for the reply. For
        // example, a 5000 ms timeout with a 500 ms wait and three busy polls leaves 3500 ms, about
        // 7 polls, for the reply.
        while (m_nTimeOut > 0) {
            state = UTContext.requestToSend();

            if (state.isIdle()) {
                // A null info reads the settings. Any other value sets them.
                if (info == null) {
                    mode = "read";
                } else {
                    mode = "set";
                }

                // The expected reply tag is registered before the command is sent. hasResponseCome
                // below reports on it.
                ResponseProcessor.register("_IBTIF");

                cmdIBTIF.execute(mode, info, state);
                dataSent = true;

                break;
            } else {
                // Only a busy UT waits here. Asleep, error and fatal states throw at once.
                if (state.isBusy()) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }

                // Asleep and error both report MMI_9010. Fatal reports MMI_9011.
                if (state.isAsleep()) {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isError()) {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isFatal()) {
                    throw new UTStateFatalException("MMI_9011");
                }

                m_nTimeOut -= m_nSleepPeriod;
            }
        }

        if (!dataSent) {
            // MMI_9013 means the UT never became idle. MMI_9012 below means no reply arrived.
            throw new TimeOutException("MMI_9013");
        }

        while (m_nTimeOut > 0) {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();

            // Once a reply has come, the loop takes it without sleeping again.
            if (!hasResponseCome) {
                try {
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            if (hasResponseCome) {
                receivedData = ResponseProcessor.getResponse();

                responseArrived = true;

                break;
            }

            m_nTimeOut -= m_nSleepPeriod;
        }

        if (!responseArrived) {
            // Before throwing, the UT context goes back to IDLE and ResponseProcessor is told this
            // reply timed out.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        response = cmdIBTIF.processResponse(receivedData);

        // Errors in the reply are returned inside UTResponse, not thrown, so callers must check
        // hasErrors.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null,
                                        (String) response.getError());
        } else {
            utResponse = new UTResponse(response.getResponse(),
                                        null);
        }

        return utResponse;
    }
}
