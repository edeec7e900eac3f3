package com.zalberio.mapxtreme;

import javax.servlet.ServletException;

/**
 * Thrown for a request whose type or protocol version the server does not support.
 */
public class InvalidRequestException extends ServletException
{
	public InvalidRequestException(String message)
	{
		super(message);
	}
}
