package com.belravel.nba.mobile.accounts.api;

/**
 * The kinds of request made to the YC account server; listeners tell results apart by it.
 */
public enum AccountRequestType
{
	AUTHENTICATE,
	REGISTER,
	LINK_ACCOUNT,
	UNLINK_ACCOUNT,
	GET_PROFILE_SEGMENT,
	UPDATE_PROFILE_SEGMENT,
	GET_DEVICE_PROFILE_SEGMENT,
	UPDATE_DEVICE_PROFILE_SEGMENT,
	GET_YC_DEVICE_TOKEN,
	GET_COMBINED_PROFILE,
	GET_SEGMENTATION_TOKEN,
	PW_RESET_BEGIN,
	PW_RESET_VALIDATE,
	PW_RESET_END
}
