package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Business Exception class to handle the Invalid Connection Type
 */
public class InvalidConnectionTypeException extends BusinessException

{
  /*
   * serialVersionUID 
   */
  private static final long serialVersionUID = -3238282341438805506L;

  /**
   * This is the constructor for InvalidConnectionTypeException.
   * @param s
   */
  public InvalidConnectionTypeException (String s)
  {
    // Only the message is passed on to BusinessException, so an underlying cause is not kept here.
    super(s);
  }
}
