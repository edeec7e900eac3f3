package com.zalberio.mjm.io;

/**
 * PLAIN STAND-IN for the dispatcher of requests to the management server, which is not part of
 * this project. It always works stand-alone: there is no server to send requests to.
 */
public class MJMRequestDispatcher
{
	private static final MJMRequestDispatcher dispatcher = new MJMRequestDispatcher();

	private MJMRequestDispatcher()
	{
	}

	public static MJMRequestDispatcher getDispatcher()
	{
		return dispatcher;
	}

	/**
	 * @return true: no management server is reachable
	 */
	public boolean isStandAlone()
	{
		return true;
	}

	/**
	 * @exception UnsupportedOperationException always, as there is no server
	 */
	public Object sendRequest(Object request) throws Exception
	{
		throw new UnsupportedOperationException("No management server (stand-alone): " + request);
	}
}
