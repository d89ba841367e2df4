package com.belravel.nba.mobile.accounts.api.base;

/**
 * What a rest method returns: the raw response and, on success, the resource built from it.
 */
public class SSORestMethodResult<T>
{
	public final SSOResponse sSOResponse;
	private final T resource;

	public SSORestMethodResult(SSOResponse response, T resource)
	{
		this.sSOResponse = response;
		this.resource = resource;
	}

	public SSOResponse getResponse()
	{
		return sSOResponse;
	}

	/** Same as getResponse(); Kotlin callers read it as ssoResponse. */
	public SSOResponse getSsoResponse()
	{
		return sSOResponse;
	}

	public T getResource()
	{
		return resource;
	}

	public boolean isSuccess()
	{
		return sSOResponse != null && sSOResponse.getHttpResponseCode() == 200;
	}
}
