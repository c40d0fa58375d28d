/*
 * Sends the IPOINT command in "set" mode to the UT and turns its reply into a UTResponse. A first
 * loop polls UTContext for permission to send. It sleeps while the UT is busy and throws at once
 * when the UT is asleep, in error or fatal. Once the state is idle, it registers with
 * ResponseProcessor and only then executes the command. A second loop polls ResponseProcessor
 * until the reply arrives. Both loops draw on one timeout budget, so time spent waiting to send
 * shortens the wait for the reply.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IPOINT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSExitPointingModeFunctionHandler implements FunctionHandler {

    InterfaceManager interfaceManager = InterfaceManager.getInstance();  

    /**
     * Remaining wait budget, reloaded from InterfaceManager on each call and reduced by one sleep
     * period per poll. For example, a timeout of 1000 with a wait period of 200 allows at most
     * five polls across both loops together.
     */
    private int m_nTimeOut = 0;
    private int m_nSleepPeriod = 0;

    public UTResponse processRequest(Object obj) throws
        UTStateErrorException, UTStateFatalException, TimeOutException,
        ConnectionException {

        UTResponse utResponse      = null;
        IPOINT cmdIPOINT           = null;
        boolean m_bDataSent        = false;
        boolean m_bResponseArrived = false;
        String m_strReceivedData   = " ";
        Response response          = null;
        UTState state              = null;

        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut     = InterfaceManager.getInstance().getTimeOutPeriod("IPOINT");
        
        while (m_nTimeOut > 0) {
            //Request send permission from context
            state = UTContext.requestToSend();

            // A non-idle state that is not busy, asleep, error or fatal still costs one sleep
            // period of budget, but it is polled again without sleeping.
            if (!(state.isIdle())) {
                if (state.isBusy()) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    }
                    catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }

                if (state.isAsleep()) {
                    throw new UTStateErrorException("MMI_9010");
                } 
                else if (state.isError()) {
                    throw new UTStateErrorException("MMI_9010");
                } 
                else if (state.isFatal()) {
                    throw new UTStateFatalException("MMI_9011");
                }

                m_nTimeOut -= m_nSleepPeriod;
            } 
            else {
                //step 1: register for response
                ResponseProcessor.register("IPOINT");

                //step 2: Execute the AT Command
                cmdIPOINT = new IPOINT();
                cmdIPOINT.execute("set", obj, state);
                m_bDataSent = true;
                break;
            }
        }

        // Reaching this point without sending means the budget ran out while the UT stayed
        // non-idle, and no registration was made.
        if (!m_bDataSent) {
            throw new TimeOutException("MMI_9012");
        } 
        else {
            while (m_nTimeOut > 0) {
                //Check if Response came for this registration.
                boolean hasResponseCome = ResponseProcessor.hasResponseCome();

                if (!hasResponseCome) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    }
                    catch (InterruptedException ie) {
                        // An interrupt restores the thread's interrupt flag and stops waiting,
                        // which falls through to the timeout handling below.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                if (hasResponseCome) {
                    m_strReceivedData = ResponseProcessor.getResponse();
                    m_bResponseArrived = true;
                    break;
                }
                m_nTimeOut -= m_nSleepPeriod;
            }
            if (!m_bResponseArrived) {
                // set the UT back to Idle state.
                UTContext.notify("IDLE");

                //un-register the response (set boolean marked for unregister to true);
                ResponseProcessor.responseTimedOut(true);

                throw new TimeOutException("MMI_9012");
            }
        }

        //step 3: Process the response from the UT
        response = cmdIPOINT.processResponse(m_strReceivedData);

        // A reply with errors yields a UTResponse carrying only the error; otherwise only the
        // response payload is passed and the error is null.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, response.getError());
        } 
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
