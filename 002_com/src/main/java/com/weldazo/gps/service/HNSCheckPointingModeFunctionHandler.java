/*
 * Sends the "_IPOINT" command to the UT in read mode and wraps the reply in a UTResponse. Sending
 * and receiving use polling: it first waits until UTContext reports the UT idle, then polls
 * ResponseProcessor until a reply arrives. Both phases draw on one timeout budget, reduced by the
 * wait period on each pass. The fields hold per-request state that getResponse, executeCmd and
 * responseCheck share.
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

import java.util.List;
import java.util.Vector;

public class HNSCheckPointingModeFunctionHandler implements FunctionHandler{

    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    private int    m_nSleepPeriod=0;
    private int    m_nTimeOut=0;
    private boolean m_bDataSent=false;
    private boolean m_bResponseArrived=false;
    private String m_strReceivedData;
    Response response=null;
    UTResponse utResponse=null;
    UTState state=null;
    IPOINT cmdIPOINT;
    /**
     * Replies are appended here on every processRequest call, and the list is not cleared between
     * calls on the same instance.
     */
    List m_utResponseList=new Vector();
    Response atResponse=null;

    public HNSCheckPointingModeFunctionHandler(){
    }

    /**
     * Stops at the first reply that has errors and returns that error with no response list;
     * otherwise it returns the collected reply list.
     */
    public UTResponse processRequest(Object obj) throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException
    {
        String[] strMode={"read"};
        String[] strCmd={"_IPOINT"};
        boolean errorFlag=false;

        for(int i=0;i<strCmd.length;i++)
        {
            atResponse=getResponse(strMode[i],obj,strCmd[i]);
            if(atResponse.hasErrors())
            {
                errorFlag=true;
                utResponse=new UTResponse(null,atResponse.getError());
                break;
            }
            m_utResponseList.add(atResponse.getResponse());
        }
        if(!errorFlag){
            utResponse=new UTResponse(m_utResponseList,null);
        }
        return utResponse;
    }

    /**
     * The timeout and wait period come from InterfaceManager; e.g. a timeout of 3000 with a wait
     * of 500 allows about six busy polls. Whatever budget is left carries into the reply loop. An
     * asleep or error UT throws MMI_9010, and a fatal UT throws MMI_9011.
     */
    private Response getResponse(String strMode,Object obj,String cmd) throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException{
        m_bDataSent=false;
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod(cmd);

        while(m_nTimeOut>0) {
            state=UTContext.requestToSend();
            if(state.isIdle()) {
                executeCmd(strMode, obj, state, cmd);
                break;
            }
            if(state.isBusy()) {
                try {
                    Thread.sleep(m_nSleepPeriod);
                }catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            if(state.isAsleep()) {
                throw new UTStateErrorException("MMI_9010");
            }
            else if(state.isError()) {
                throw new UTStateErrorException("MMI_9010");
            }
            else if(state.isFatal()) {
                throw new UTStateFatalException("MMI_9011");
            }
            m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        }//while end

        // Also reached when the budget starts at zero or less, because then the send loop never
        // runs.
        if(!m_bDataSent) {
            throw new TimeOutException("MMI_9012");
        }

        while(m_nTimeOut>0) {
            responseCheck();
            if(m_bResponseArrived) {
                break;
            }
            m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        }

        // Before reporting the timeout, the UT context is set back to IDLE and ResponseProcessor
        // is told that the reply timed out.
        if(!m_bResponseArrived) {
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        else{
            response=cmdIPOINT.processResponse(m_strReceivedData);
        }
        return response;
    }

    /**
     * The command is registered with ResponseProcessor before it is executed, so the registration
     * is in place before any reply can come. m_bDataSent is set only if execute returns without
     * throwing.
     */
    private void executeCmd(String mode,Object obj,UTState state,String cmd)
    throws ConnectionException
    {
        ResponseProcessor.register(cmd);
        cmdIPOINT=new IPOINT();
        cmdIPOINT.execute(mode,obj,state);
        m_bDataSent=true;
    }

    /**
     * Resets the arrival flag on each call and sleeps one wait period only when nothing has
     * arrived; otherwise it keeps the raw reply for IPOINT to parse.
     */
    private void responseCheck(){
        boolean hasResponseCome=ResponseProcessor.hasResponseCome();
        m_bResponseArrived=false;
        if(!hasResponseCome){
            try{
                Thread.sleep(m_nSleepPeriod);
            }catch(InterruptedException ie){
            }
        }
        else{
            m_strReceivedData=ResponseProcessor.getResponse();
            m_bResponseArrived=true;
        }
    }
}
