package com.belravel.nba.mobile.accounts.api.base;

/**
 * What a rest method returns: the raw response and, on success, the resource built from it.
 */
public class SSORestMethodResult<T>
{
	private final SSOResponse response;
	private final T resource;

	public SSORestMethodResult(SSOResponse response, T resource)
	{
		this.response = response;
		this.resource = resource;
	}

	public SSOResponse getResponse()
	{
		return response;
	}

	/** Same as getResponse(); Kotlin callers read it as ssoResponse. */
	public SSOResponse getSsoResponse()
	{
		return response;
	}

	public T getResource()
	{
		return resource;
	}

	public boolean isSuccess()
	{
		return response != null && response.getHttpResponseCode() == 200;
	}
}
