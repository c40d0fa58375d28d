package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CLANCommand;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.List;

/**
 *
 * This class implements the Strategy pattern : Concrete strategy . It is used
 * for the communication between the system and the UT for configuring the CLAN
 * parameters .
 */
public class AddValueCLANFunctionHandler
implements FunctionHandler {
    /**
     * The sleep period is read once, when the handler is constructed. The timeout is reset at the
     * start of each processRequest call.
     */
    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    private int m_nTimeOut = 0;
    private int m_nSleepPeriod = interfaceManager.getWaitPeriod();

    /**
     * Used for sending CLAN parameter configuration data and receiving the response
     * from the NMS.This method is used to call read, set and test operations for
     * configuring CLAN parameters.
     *
     * @param   info Object which encapsulates relevant data to be sent to the
     *                    CLAN configuration function.
     * @return the object which encapsulates the response from the CLAN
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
        UTResponse utResponse = null;
        CLANCommand cmdCLAN = new CLANCommand();
        Response response = null;
        UTState state = null;
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        String mode = "";

        // The timeout for "CLAN" is looked up on every call. The idle wait and the reply wait both
        // draw on this one value.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CLAN");

        while (m_nTimeOut > 0) {
            state = UTContext.requestToSend();

            if (state.isIdle()) {
                // The mode depends on the type of info: null reads, a List sets, and a String
                // tests. Any other type is sent with an empty mode.
                if (info == null) {
                    mode = "read";
                } else if(info instanceof List) {
                	mode = "set";
                }  else if(info instanceof String)
                {
                	mode = "test";
                }
               
                // This tag has no leading underscore, unlike "_IBTIF" and "_IBTINQ".
                ResponseProcessor.register("CLAN");

                cmdCLAN.execute(mode, info, state);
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
            // Here, a UT that never became idle reports MMI_9013, distinct from a missing reply.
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

        response = cmdCLAN.processResponse(receivedData);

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
