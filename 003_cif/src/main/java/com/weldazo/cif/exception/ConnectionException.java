package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Business Exception class to handle the exceptions thrown from the CIF manager 
 */
public class ConnectionException extends BusinessException
{
  /**
   * serialVersionUID
   */
  private static final long serialVersionUID = -5473570020873439462L;

  /**
   * This is the constructor for ConnectionException.
   * @param msg
   */
  public ConnectionException(String msg)
  {
    // Only the message is passed on to BusinessException, so an underlying cause is not kept here.
    super(msg);
  }
}
