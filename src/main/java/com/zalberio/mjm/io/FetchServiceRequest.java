package com.zalberio.mjm.io;

/**
 * PLAIN STAND-IN: a request to the management server for the service of a type
 * (8: the named resources service). See MJMRequestDispatcher.
 */
public class FetchServiceRequest
{
	private int serviceType;

	public FetchServiceRequest(int serviceType)
	{
		this.serviceType = serviceType;
	}

	public String toString()
	{
		return "FetchServiceRequest(" + serviceType + ")";
	}
}
