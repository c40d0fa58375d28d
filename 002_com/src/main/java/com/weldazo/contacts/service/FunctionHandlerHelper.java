package com.weldazo.contacts.service;

/**
 * Sends one command to the terminal and returns its raw reply, as the messaging handlers do
 * (com.weldazo.sms.service.FunctionHandlerHelper).
 */
public class FunctionHandlerHelper extends com.weldazo.sms.service.FunctionHandlerHelper
{
}
