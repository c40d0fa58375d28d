package com.weldazo.exception;

/**
 * Raised by a function handler (time-out, UT error or fatal state); the message is the code to show.
 */
public class UTStateFatalException extends BusinessException
{
  private static final long serialVersionUID = 1L;

  /**
   * @param code the message code
   */
  public UTStateFatalException(String code)
  {
    super(code);
  }
}
