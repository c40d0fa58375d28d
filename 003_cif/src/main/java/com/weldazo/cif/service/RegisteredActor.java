package com.weldazo.cif.service;

import java.util.Vector;

/**
 * Single shared list of actors waiting to be told that a response has arrived.
 */
public class RegisteredActor {
    
    private Vector<Actor> actorList = new Vector<Actor>();
    
    private static RegisteredActor actor = new RegisteredActor();
    
    private boolean flag = false;
    
    /**
     * private constructor, the single instance is created statically
     */
    private RegisteredActor(){
        
    }
    /**
     * 
     * @return RegisteredActor
     */
    public static RegisteredActor getRegisteredActor(){
        return actor;
    }
    /**
     * to register the actor into the vector.
     * @param registeredActor
     */
    public void registerActor(Actor registeredActor){
        System.out.println("RegisteredActor.registerActor()--------------------" + registeredActor + "------------------------------");
        // Duplicates are allowed, so an actor registered twice is notified twice.
        actorList.add(registeredActor);
        System.out.println("RegisteredActor.registerActor()--------------------actorList-------------" + actorList.size());
    }
    /**
     * to notify response arrival to all the actors present in the actorList
     */
    public void notifyResponseArrived(){
        System.out.println("RegisteredActor.notifyResponseArrived()-----------actorList-------------" + actorList.size());
        // Vector's own methods lock on the vector, so register and unregister calls from other
        // threads wait until notification ends.
        synchronized(actorList)
        {
            for(int i=0;i<actorList.size();i++){
                actorList.get(i).notifyResponseArrived();
            }
            
            // Notification is one-shot: the list is emptied, and actors must register again for
            // the next response.
            actorList.clear();
        }
    }
    /**
     * to clear all the registered actors
     */
    public void clearRegisteredActors(){
        actorList.clear();
        System.out.println("RegisteredActor.clearRegisteredActors()-----------actorList-------------" + actorList.size());
    }
    
    /**
     * to unregister an actor
     * @param registeredActor
     */    
    public void unregisterActor(Actor registeredActor){
        // flag records whether the actor was present; only the first equal entry is removed.
        flag = actorList.remove(registeredActor);
        System.out.println("RegisteredActor.unregisterActor()-----------" + registeredActor+"-------------" + flag);
    }
}
