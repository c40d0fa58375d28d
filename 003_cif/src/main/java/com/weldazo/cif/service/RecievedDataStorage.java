/*
 * Process-wide first-in, first-out queue of received strings, reached through
 * createRecievedDataStorage; initialize must run before the other methods, since they lock on the
 * queue it creates.
 */
package com.weldazo.cif.service;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class RecievedDataStorage 
{
    LinkedList<String> storageQueue;
    
    private static RecievedDataStorage storage = new RecievedDataStorage();
    
    private String lastData = null;
    
    
    public static RecievedDataStorage createRecievedDataStorage()
    {
        return storage;
    }
    public void initialize()
    {
        // Replaces the queue, discarding anything still waiting in it.
        storageQueue = new LinkedList<String>();            
    }

    public void dataReceieved(String data)
    {
        synchronized(storageQueue)
        {
            storageQueue.add(data);
        }
    }
    
    /**
     * Removes and returns the oldest string; NoSuchElementException comes both before initialize
     * and, from removeFirst, when the queue is empty.
     */
    public String readData() throws NoSuchElementException
    {
        if(null != storageQueue)
        {
            String result;
            synchronized (storageQueue)
            {
                lastData = storageQueue.removeFirst();
                result = lastData;
            }
            return result;
        }
        else
        {
            throw new NoSuchElementException();
        }
    }
    public void clearAllData()
    {
        synchronized (storageQueue)
        {
        storageQueue.clear();     
        }
        
    }
    
}
