package com.zalberio.mjm.io;

/**
 * PLAIN STAND-IN: the management server's answer to a FetchServiceRequest, the service with its
 * URL. See MJMRequestDispatcher.
 */
public class FetchServiceResponse
{
	/** A service of the management server. */
	public static class Service
	{
		private String url;

		public String getURL()
		{
			return url;
		}
	}

	private Service service;

	public Service getService()
	{
		return service;
	}
}
