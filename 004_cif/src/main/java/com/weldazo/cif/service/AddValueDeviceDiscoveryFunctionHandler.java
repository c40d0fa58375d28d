/*
 * Runs a Bluetooth device search on the UT through the IBTINQ command. processRequest first sends
 * a "test" request and uses its reply to choose whether an "exec" or a "set" request follows. Each
 * request goes through process, which waits for the UT to be idle, registers for the reply, sends
 * the command and polls ResponseProcessor until the reply arrives or time runs out. A failed test
 * is returned at once, before the discovery flags are touched.
 */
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
 * This class implements the Strategy pattern : Concrete strategy . This class is used for test, exec
 *and set operation on IBTINQ command for searching the Bluetooth devices.
 */
public class AddValueDeviceDiscoveryFunctionHandler
implements FunctionHandler {
    /**
     * Used for sending Device Discovery related commands and receiving the responses from the
     *NMS.This method is used to call test, exec and set operations on IBTINQ command.
     *
     * @param   info Object which encapsulates relevant data to be sent to the
     *                    test, exec and set operations on IBTINQ commands.
     * @return the object which encapsulates the response from the IBTINQ commands.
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
        BTINQResponse btinqResponse = null;
        String duration = "";
        String inquiryMode = "";
        List inquiryModeList = null;
        BTInquiry btInquiry = null;
        utResponse = process("test",info);
        if(utResponse.hasErrors())
        {
            return utResponse;
        }
        // These static flags are shared with DeviceDiscoveryMonitor and are raised before the
        // follow-up request is sent.
        DeviceDiscoveryMonitor.s_bHasDiscoveryEnded = false;
        DeviceDiscoveryMonitor.s_bDiscoveryStart = true;
		// A plain String test reply leads straight to exec, with no duration to apply.
		if(utResponse.getResponse() instanceof String)
		{
	   	utResponse = process("exec", info);
			return utResponse;
		}
		if (utResponse.getResponse() instanceof BTINQResponse) {
			btinqResponse = (BTINQResponse) utResponse.getResponse();
			duration = btinqResponse.getDuration();
			inquiryModeList = btinqResponse.getInquiryModeList();
			// An empty duration also means exec. Otherwise set is sent with the duration and the
			// first inquiry mode, or with an empty mode when the mode list is null.
			if (duration.equals("")) {
				utResponse = process("exec", info);
			} else {
				if (inquiryModeList != null) {
					inquiryMode = (String) inquiryModeList.get(0);
				}
				btInquiry = new BTInquiry(duration, inquiryMode);
				utResponse = process("set", btInquiry);
			}
		}
		// If the test payload is neither a String nor a BTINQResponse, the test response itself is
		// returned.
		return utResponse;
	}
	
    private UTResponse process(String mode, Object info) throws UTStateErrorException,
                                                         UTStateFatalException,
                                                         TimeOutException,
                                                         ConnectionException {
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
		// One budget serves both loops below, and each pass takes one wait period from it. For
		// example, a timeout of 10000 and a wait of 500 allow at most 20 passes in total.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IBTINQ");
		while (m_nTimeOut > 0) {
			state = UTContext.requestToSend();
			if (state.isIdle()) {
				// Registering before execute lets a reply that arrives right after sending be
				// matched to "_IBTINQ".
				ResponseProcessor.register("_IBTINQ");
				cmdIBTINQ.execute(mode, info, state);
				dataSent = true;
				// Only set starts a DeviceDiscoveryTimer, so info must be a BTInquiry in this
				// mode, as built in processRequest.
				if(mode.equals("set"))
				 {
				  DeviceDiscoveryTimer deviceDiscoveryTimer = new DeviceDiscoveryTimer();
				  duration= ((BTInquiry)info).getDuration();
				  deviceDiscoveryTimer.startThread(duration);
				  }
				break;
			}
			else
			{
				// A busy UT costs one sleep and a retry. Asleep, error and fatal states end the
				// call at once. Any other non-idle state uses up budget without sleeping.
				if (state.isBusy()) 
				{
                    try {
                            Thread.sleep(m_nSleepPeriod);
                    } catch (InterruptedException ie) {
                            ie.printStackTrace();
                    }
                }
				if (state.isAsleep())
                {
                    throw new UTStateErrorException("MMI_9010");
                }
				if (state.isError())
                {
                    throw new UTStateErrorException("MMI_9010");
                }
				if (state.isFatal())
                {
                    throw new UTStateFatalException("MMI_9011");
                }
				m_nTimeOut -= m_nSleepPeriod;
			}
		}
      	// MMI_9013 means the UT never became idle within the budget, so nothing was sent.
      	if (!dataSent) 
		{
            throw new TimeOutException("MMI_9013");
        }
      	while (m_nTimeOut > 0) 
		{
      		boolean hasResponseCome = ResponseProcessor.hasResponseCome();
      		if (!hasResponseCome)
      		{
      			try {
      				Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
      		}
      		if (hasResponseCome) 
      		{
      			receivedData = ResponseProcessor.getResponse();
      			responseArrived = true;
      			break;
      		}
      		m_nTimeOut -= m_nSleepPeriod;
		}
        // With no reply, the UT is reset to IDLE and ResponseProcessor is told of the timeout
        // before MMI_9012 is thrown.
        if (!responseArrived) {
      	UTContext.notify("IDLE");
      	ResponseProcessor.responseTimedOut(true);
        throw new TimeOutException("MMI_9012");
         }
     
		response = cmdIBTINQ.processResponse(receivedData);

        // The result holds either the error code or the payload, never both.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        } else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
	}
}
