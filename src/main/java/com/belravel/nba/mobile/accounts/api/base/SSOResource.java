package com.belravel.nba.mobile.accounts.api.base;

/**
 * Marker for the objects an {@link AbstractSSORestMethod} builds from a successful response.
 */
public interface SSOResource
{
}
