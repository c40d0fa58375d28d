package com.weldazo.resourcemgt.exception;

import com.weldazo.exception.BusinessException;

/**
 * Raised by the user profiles; the message is the message code to show.
 */
public class AuthenticationException extends BusinessException
{
  private static final long serialVersionUID = 1L;

  /**
   * @param code the message code
   */
  public AuthenticationException(String code)
  {
    super(code);
  }
}
