package com.weldazo.cif.service;

import com.weldazo.cif.bo.BTINQResponse;
import com.weldazo.cif.bo.BTInquiry;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IBTINQ;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.List;

/**
 * This class handles all the functionalities related to device discovery
 * functionality such as setting the duration of inquiry, executing
 * the inquiry and getting the current inquiry status. 
 */
public class NeraDeviceDiscoveryFunctionHandler implements FunctionHandler {

    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException {
        UTResponse utResponse = null;
        BTINQResponse btinqResponse = null;
        String duration = "";
        String inquiryMode = "";
        List inquiryModeList = null;
        BTInquiry btInquiry = null;
        // A "test" query always comes first. Its errors go back unchanged, and no discovery flags
        // are touched in that case.
        utResponse = process("test", info);
        if (utResponse.hasErrors()) {
            return utResponse;
        }

        // If response of 'utResponse' is of type BTINQResponse, it means
        // that previous discovery has ended.
        // If it of type String, it means a discovery is already going on
        DeviceDiscoveryMonitor.s_bHasDiscoveryEnded = false;
        DeviceDiscoveryMonitor.s_bDiscoveryStart = true;
        // A String reply means a discovery is already running. It is executed with the caller's
        // original data.
        if (utResponse.getResponse() instanceof String) {
            utResponse = process("exec", info);
            return utResponse;
        }

        // If the reply is neither a String nor a BTINQResponse, the "test" response itself is
        // returned.
        if (utResponse.getResponse() instanceof BTINQResponse) {
            // get Response
            // This means previous scan has been ended and
            // and now the Inquiry Status and Duration has returned

            btinqResponse = (BTINQResponse) utResponse.getResponse();
            duration = btinqResponse.getDuration();
            inquiryModeList = btinqResponse.getInquiryModeList();
            // An empty duration means exec. Otherwise the duration and the first inquiry mode are
            // sent back as a "set"; the mode is "" when the list is null.
            if (duration.equals("")) {
                utResponse = process("exec", info);
            }
            else {
                if (inquiryModeList != null)
                    inquiryMode = (String) inquiryModeList.get(0);
                btInquiry = new BTInquiry(duration, inquiryMode);
                utResponse = process("set", btInquiry);

            }

        }
        return utResponse;
    }

    /**
     * This method is used to execute the request and handle the response.
     * @param mode mode can be one of the following values,
     * <li><code>"exec"</code> to execute the command.</li>
     * <li><code>"test"</code> to get the current status of inquiry.</li>
     * <li><code>"set"</code> to set the duration of inquiry.</li>
        * @param data the request data; an object of <code>BTInquiry</code> class containing the Duration and
        * Inquiry mode respectively, if <code>mode</code> is set to <code>"set"</code>.
        * @return UTResponse is the returned response or an error.
     * @throws UTStateErrorException
     *             If the request cannot be processed as the current UT is not
     *             in a state to process the request properly.
     * @throws UTStateFatalException
     *             If the request cannot be processed as the current UT is not
     *             in a state to process the request properly.
     * @throws TimeOutException
     *             If the Time Out occurs while trying to execute the request.
     * @throws ConnectionException
     *             If any error occurs with the connection to the UT.
     */
    private UTResponse process(String mode, Object data) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException {
        int m_nTimeOut = 0;
        int m_nSleepPeriod = 0;
        UTResponse utResponse = null;

        IBTINQ cmdIBTINQ = new IBTINQ();

        Response response = null;

        UTState state = null;

        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        String duration = "";

        InterfaceManager interfaceManager = InterfaceManager.getInstance();
        m_nSleepPeriod = interfaceManager.getWaitPeriod();
        // Each call to process gets a fresh "IBTINQ" budget. A "test" followed by exec or set can
        // therefore wait about twice the timeout in total.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IBTINQ");

        while (m_nTimeOut > 0) {

            state = UTContext.requestToSend();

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

                // Send Command
                ResponseProcessor.register("_IBTINQ");

                cmdIBTINQ.execute(mode, data, state);
                dataSent = true;
                // In "set" mode the data must be a BTInquiry. The timer starts with its duration
                // as soon as the command is sent, before any reply arrives.
                if (mode.equals("set")) {
                    DeviceDiscoveryTimer deviceDiscoveryTimer = new DeviceDiscoveryTimer();
                    duration = ((BTInquiry) data).getDuration();
                    deviceDiscoveryTimer.startThread(duration);
                }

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
        response = cmdIBTINQ.processResponse(receivedData);
        // A reply with errors keeps only the error string, and the payload is null.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        } else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
