package com.weldazo.exception;

/**
 * Base of the program's checked exceptions. The message is the message code given, which
 * MessageHandler turns into its text.
 */
public class BusinessException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * @param code the message code
   */
  public BusinessException(String code)
  {
    super(code);
  }
}
