/*
 * Keeps one shared connection to the UT over a LAN socket and tracks whether it is usable.
 * createLanConnection hands out the shared instance, initialize opens the socket through
 * LanSocket, and doHandShake then sends "AT" and blocks on the shared ConditionHandling lock until
 * notifyResponseArrived signals it or the "AT" timeout passes. Only a response containing "OK"
 * clears connectionLost, which sendData, isConnected and isClosed read. notifyDisconnect, reached
 * through the DisconnectManager registration, sets the flag again, and closeConnection also drops
 * the socket and the shared instance.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.Actor;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ConditionHandling;
import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.RegisteredActor;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Lan Socket wrapper, sendData writes data to socket and closeConnection closes the socket
 */
public class LanConnection implements Actor, UTConnection, DisconnectNotification
{
    private LanSocket lanSocket = null;
    /**
     * Starts true, so a new instance reports closed and refuses sendData until a handshake
     * succeeds.
     */
    private boolean connectionLost = true;
    private static LanConnection connection = null;
    private LogController m_LogController = null;

    public static LanConnection createLanConnection()
    {
        // Because the flag stays true until a handshake succeeds, every call before that builds a
        // new instance and registers it with DisconnectManager.
        if (connection == null || connection.connectionLost)
        {
            connection = new LanConnection();
            DisconnectManager.getDisconnectManager().registerActor(connection);
        }
        return connection;
    }

    private LanConnection()
    {
    }

    public boolean initialize(String ipAddress, String port)
    {
        if (lanSocket == null)
        {
            lanSocket = LanSocket.createNewLanSocket();
        }

        // On a failed open, false is returned and m_LogController stays unset, so doHandShake must
        // only follow a successful initialize.
        if (lanSocket.initialize(ipAddress, port) == false)
        {
            return false;
        }

        // May be null, because getLogger only prints an IOException from LogController and returns
        // null.
        m_LogController = getLogger();
        return true;
    }

    public boolean doHandShake() throws InterruptedException
    {
        Thread.sleep(200);

        //Registering the Actor
        RegisteredActor.getRegisteredActor().registerActor(connection);

        //Registering the Command
        CommandRegistry.getCommandRegistry().register("AT");

        //Sending the command
        lanSocket.sendData("AT");

        // Wait for the response until the command's timeout elapses
        try
        {
            // Condition.await requires holding its lock, and the finally releases it even when the
            // wait is interrupted.
            ConditionHandling.createConditionHandler().getLock().lock();
            // Returns when notifyResponseArrived signals or after the "AT" timeout in
            // milliseconds; either way the response is read next.
            ConditionHandling.createConditionHandler().getCondition().await(TimeoutResourceManager.getTimeout("AT"), TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e)
        {
            System.out.println("LanConnection.doHandShake()---------InterruptedException----------" + e.toString());
            throw e;
        }
        catch (Exception e)
        {
            System.out.println("LanConnection.doHandShake()---------Exception---------------------" + e.toString());
        }
        finally
        {
            ConditionHandling.createConditionHandler().getLock().unlock();
        }
        String str = ResponseHolder.getResponseHolder().getResponse();
        System.out.println("Response Received for Handshake----------->" + str);

        // For example, a stored "OK" passes, while "ERROR" or a response that never arrived fails.
        if (str.indexOf("OK") != -1)
        {
            System.out.println("LanConnection.doHandShake() succeeded");
            m_LogController.addLogMsg("event", "info", "The handshake is complete");
            connectionLost = false;
            return true;
        }
        System.out.println("LanConnection.doHandShake() failed");

        // A failed handshake closes the socket and clears the shared instance, so the next
        // createLanConnection builds a fresh one.
        closeConnection();
        return false;
    }

    public boolean sendData(String data)
    {
        if (connectionLost)
        {
            return false;
        }

        lanSocket.sendData(data);
        return true;
    }

    public void closeConnection()
    {
        try
        {
            if (lanSocket != null)
            {
                lanSocket.close();
            }
        }
        finally
        {
            // The finally resets the fields even if closing the socket throws an unchecked
            // exception.
            lanSocket = null;
            connection = null;
            connectionLost = true;
        }
    }

    public boolean isConnected()
    {
        return !connectionLost;
    }

    public void notifyDisconnect()
    {
        System.err.println("LanConnection.notifyDisconnect()");
        // Unlike closeConnection, this keeps lanSocket and the shared instance, but the lost flag
        // makes sendData return false and the next createLanConnection replace the instance.
        RegisteredActor.getRegisteredActor().clearRegisteredActors();
        connectionLost = true;
    }

    private LogController getLogger()
    {
        LogController logController = null;
        try
        {
            logController = LogController.getLogController();
        }
        catch (IOException ioe)
        {
            System.out.println(ioe.getMessage());
        }
        return logController;
    }

    public boolean isClosed()
    {
        return connectionLost;
    }

    /**
     * This method shall unregister the actor and notify to any waiting thread
     */
    public void notifyResponseArrived()
    {
        System.out.println("LanConnection.notifyResponseArrived()---------------------------------------------------");

        //Unregistering the Command
        CommandRegistry.getCommandRegistry().unRegister("AT");
        // After "AT" is removed, the whole registry is reset as well.
        CommandRegistry.getCommandRegistry().resetCommandRegistry();

        //Unregistering the Actor
        RegisteredActor.getRegisteredActor().unregisterActor(connection);
        try
        {
            ConditionHandling.createConditionHandler().getLock().lock();
            // Wakes the thread waiting in doHandShake, which then reads ResponseHolder.
            ConditionHandling.createConditionHandler().getCondition().signalAll();
        }
        finally
        {
            ConditionHandling.createConditionHandler().getLock().unlock();

        }
    }
}
