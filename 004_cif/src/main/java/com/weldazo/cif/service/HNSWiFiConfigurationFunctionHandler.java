package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.ut.hns.IHWLAN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Reads, tests or sets the IHWLAN configuration, depending on what info holds.
 */
public class HNSWiFiConfigurationFunctionHandler implements FunctionHandler {

    public UTResponse processRequest(Object info) throws UTStateErrorException,UTStateFatalException,TimeOutException, ConnectionException {

        UTResponse utResponse = null;

        //for read config
        if (info == null) {
            // A null info reads the configuration. An info equal to "test" runs the test mode with
            // no data passed on. Anything else is sent as the value to set.
            utResponse = process("read" , info);
        }
        //for test config
        else if(info.equals("test")) {
            utResponse = process("test", null);
        }
        //for set config
        else {
            utResponse = process("set" , info);
        }

        return utResponse;
    }

    private UTResponse process(String mode , Object info) throws UTStateErrorException,UTStateFatalException,TimeOutException, ConnectionException{
        
        int timeOutPeriod = 0;
        int interval = 0;

        UTResponse utResponse = null;
        UTState state = null;

        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        IHWLAN cmdIHWLAN  = null;

        cmdIHWLAN  = new IHWLAN();

        InterfaceManager interfaceManager = InterfaceManager.getInstance();

        // Obtain the timeout period set for the command
        timeOutPeriod = InterfaceManager.getInstance().getTimeOutPeriod("IHWLAN");
        // Obtain the Sleep period set for the command
        interval      = interfaceManager.getWaitPeriod();

        // Both loops share the timeout in steps of one interval. For example, a timeout of 3000
        // with an interval of 1000 gives at most three polls for sending and replying together.
        while (timeOutPeriod > 0) {

            // If cmd is not registered by any obj then register and execute the cmd
            state = UTContext.requestToSend();

            if (state.isIdle()) {
                
                //Registering command with response processor so that the response messages for the command can be processed.
                ResponseProcessor.register("_IHWLAN");

                // Execute command
                cmdIHWLAN.execute(mode, info, state);
                
                dataSent = true;
                break;

            }

            // A busy UT sleeps one interval and then falls through. Asleep or error throws
            // MMI_9010, and fatal throws MMI_9011.
            if (state.isBusy()) {

                try {

                    Thread.sleep(interval);

                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            if (state.isAsleep() || state.isError()) {

                throw new UTStateErrorException("MMI_9010");

            }

            if (state.isFatal()) {

                throw new UTStateFatalException("MMI_9011");
            }

            // Only a state that is neither idle nor throwing reaches this point. It costs one
            // interval whether or not a sleep happened.
            timeOutPeriod = timeOutPeriod - interval;
        }

        //If the cmd was not sent. Then throw exception.
        if (!dataSent) {
            // The UT never became idle within the budget, so nothing was sent and no reset is
            // needed.
            throw new TimeOutException("MMI_9013");
        }

        //Wait for the response from the UT
        while (timeOutPeriod > 0) {

            boolean hasResponseCome = ResponseProcessor.hasResponseCome();

            //If the response has not come yet, sleep for the wait period and check again.
            if (!hasResponseCome) {

                try {
                    
                    Thread.sleep(interval);
                    
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            if (hasResponseCome) {

                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }
            // This uses only the budget the send loop left. An arrived reply leaves before this
            // subtraction.
            timeOutPeriod = timeOutPeriod - interval;
        }

        //If response does not come in the timeout period specified by IHWLAN command
        //then, a TimeOutException is thrown
        if (!responseArrived) {

            // The UT state is set back to IDLE and the processor is told of the timeout, and only
            // then is the exception raised.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }


        response = cmdIHWLAN.processResponse(receivedData);

        // The result carries either the error or the response, never both.
        if (response.hasErrors())
            utResponse = new UTResponse(null, (String) response.getError());
        else
            utResponse = new UTResponse(response.getResponse(), null);

        return utResponse;
    }
}
