/*
 * Keeps the last command response in one shared instance; setResponse replaces it, and
 * resetResponse restores the empty string it starts with.
 */
package com.weldazo.cif.service;

public class ResponseHolder {

    private String commandResponse = "";
    
    private static ResponseHolder holder = new ResponseHolder();
    
    private ResponseHolder(){      
    }
    /**
     * 
     * @return ResponseHolder
     */
    public static ResponseHolder getResponseHolder(){
        return holder;
    }

    public void setResponse(String response){
        commandResponse = response;
    }
    
    /**
     * 
     * @return String
     */
    public String getResponse(){
        return commandResponse;
    }
    
    public void resetResponse(){
        commandResponse = "";
    }
}
