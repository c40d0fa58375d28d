package com.weldazo.cif.service;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All callers share one ReentrantLock and its condition. A caller must hold getLock() before
 * awaiting or signalling getCondition(), or IllegalMonitorStateException is thrown.
 */
public class ConditionHandling
{
    /**
    * Ref to the Singleton object
    */
    private static ConditionHandling object = new ConditionHandling();
   
    /**
    * Ref to the lock
    */
    private final Lock lock = new ReentrantLock();
    
    /**
    * Ref to the condition variable.
    */
    private final Condition notFull  = lock.newCondition();
    
    private ConditionHandling()
    {
       
    }
    
    public static ConditionHandling createConditionHandler()
    {
       // object is set when the class loads, so this always returns that same instance.
       if(object == null)
       {
           
            object = new ConditionHandling();
           
       }
       return object;
    }
    /** 
    * To get and return the condition object
    */
    public Condition getCondition()
    {
        return notFull;
    }
    
    /** 
    * To get and return the lock
    */
    public Lock getLock()
    {
        return lock;
    }

}
