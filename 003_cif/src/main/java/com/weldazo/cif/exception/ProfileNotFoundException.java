package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Business Exception class to handle the Profile Not Found
 */
public class ProfileNotFoundException extends BusinessException
{
  
  /*
  * serialVersionUID 
  */
  private static final long serialVersionUID = -3199475349944028187L;

  /**
  * This is the constructor for ProfileNotFoundException.
  * @param s
  */
  public ProfileNotFoundException(String s)
  {
    // Only the message is passed on to BusinessException, so an underlying cause is not kept here.
    super(s);
  }
}
