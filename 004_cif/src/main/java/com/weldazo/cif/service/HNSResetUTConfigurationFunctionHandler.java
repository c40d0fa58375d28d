package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CMAR;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

  /**
   * Sends the CMAR command in set mode and waits for its reply. Both the wait to send and the wait
   * for the reply come out of one shared time budget.
   */
  public class HNSResetUTConfigurationFunctionHandler implements FunctionHandler {

      public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {

          int m_nTimeOut       = 0;
          int m_nSleepPeriod   = 0;

          UTResponse utResponse           = null;
          CMAR cmdCMAR                    = null;

          cmdCMAR = new CMAR();

          UTState state = null;
          boolean dataSent            = false;
          boolean responseArrived     = false;
          String receivedData         = "";
          Response response           = null;
          String mode                 = "";


          /*
           *  This while loop continues till a connection is established with the UT
           *  or timeout occurs or fatal error occurs (in which case processing should ideally not continue)
           */

          /*
           *  Calling the CMAR command
           */

          /*
           * Every command has a timeout. If the command doesnot responds in the timeout
           * Then, A TimeOutException is thrown
           */

          InterfaceManager interfaceManager = InterfaceManager.getInstance();

          // The budget is spent in steps of one wait period, across both loops. For example, a
          // timeout of 5000 with a wait period of 500 allows at most ten polls in total. If the
          // timeout is zero or less, nothing is sent and MMI_9013 is thrown.
          m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CMAR");
          m_nSleepPeriod = interfaceManager.getWaitPeriod();

          while (m_nTimeOut > 0) {

              /*
               *  If cmd is not registered by any
               *  obj then register and execute the cmd
               */

              state = UTContext.requestToSend();

              // Every non-idle pass costs one wait period. Busy sleeps first and then retries.
              // Asleep or error throws MMI_9010, and fatal throws MMI_9011. Any other non-idle
              // state retries without sleeping.
              if (!state.isIdle()) {

                  if (state.isBusy()) {

                      try

                      {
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

                  m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
                  continue;
              }

              mode = "set";
              //Registering command with response processor so that the response messages for the command can be processed.
              ResponseProcessor.register("+CMAR");
              cmdCMAR.execute(mode, info, state);
              dataSent = true;

              break;
          }

          /*
           * If 9013 occurs, will be thrown and the request is not processed
           */

          if (!dataSent) {
              // This is reached only when the budget ran out before the UT became idle. Nothing
              // was sent, so there is nothing to reset.
              throw new TimeOutException("MMI_9013");
          }

          // Only what the send loop left of the budget is available here. A reply ends the loop
          // before the budget is reduced again.
          while (m_nTimeOut > 0) {

                  boolean hasResponseCome = ResponseProcessor.hasResponseCome();

                  //If the response has not come yet, sleep for the wait period and check again.
                  if (!hasResponseCome) {

                      try

                      {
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

              m_nTimeOut             = m_nTimeOut - m_nSleepPeriod;
          }

          /* If response does not come in the timeout period specified by CMAR command
           * then, a TimeOutException is thrown
           */

          if (!responseArrived) {

              // The UT state is returned to IDLE and the processor is told of the timeout before
              // the exception leaves.
              UTContext.notify("IDLE");
              ResponseProcessor.responseTimedOut(true);

              throw new TimeOutException("MMI_9012");
          }

          response    = cmdCMAR.processResponse(receivedData);

          // The UTResponse carries either the error or the response, never both.
          if(response.hasErrors())
              utResponse = new UTResponse(null, (String) response.getError());
          else
              utResponse = new UTResponse(response.getResponse(), null);

          return utResponse;
      }
}
