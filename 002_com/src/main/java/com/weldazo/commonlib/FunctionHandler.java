package com.weldazo.commonlib;

import com.weldazo.exception.BusinessException;

/**
 * One function of one terminal type, loaded by name as &lt;UT&gt;&lt;Function&gt;FunctionHandler.
 */
public interface FunctionHandler
{
	UTResponse processRequest(Object info) throws BusinessException;
}
