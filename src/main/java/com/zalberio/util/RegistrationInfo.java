package com.zalberio.util;

/**
 * The server registration (licence) check. No registration can be had for this build, so
 * the check always refuses: the constructor throws.
 */
public class RegistrationInfo
{
	private String registrationName;

	/**
	 * @throws Exception always: there is no valid registration
	 */
	public RegistrationInfo() throws Exception
	{
		throw new Exception("Invalid License: no server registration found");
	}

	/**
	 * @return the name the server is registered to
	 */
	public String getRegistrationName()
	{
		return registrationName;
	}
}
