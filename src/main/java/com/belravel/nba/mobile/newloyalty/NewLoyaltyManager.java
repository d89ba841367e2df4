/*
 * Holds one process-wide loyalty session, created when the class loads: a Retrofit client for the
 * loyalty service and the ticket with its expiry, which callers store and read through the
 * accessors. The client's OkHttp stack carries APIInterceptor, so every request made through
 * aPIService passes that interceptor.
 */
package com.belravel.nba.mobile.newloyalty;

import android.text.TextUtils;

import com.belravel.nba.mobile.accounts.api.json.network.APIInterceptor;
import com.belravel.nba.mobile.newloyalty.network.NewLoyaltyAPIService;
import com.belravel.nba.mobile.util.config.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loyalty (achievements) state for this session: the loyalty service client and its ticket, which
 * APIInterceptor sends as the bearer token.
 */
public class NewLoyaltyManager
{
	public static final NewLoyaltyManager instance = new NewLoyaltyManager();

	public final APIHelper aPIHelper;
	private String ticket;
	private String ticketExpiration;

	/** Builds the Retrofit service for Config.NEW_LOYALTY_URL; none while no url is set. */
	public static class APIHelper
	{
		public final NewLoyaltyAPIService aPIService;

		public APIHelper(String baseUrl)
		{
			// With no base URL, aPIService stays null, so callers have to check it before making a
			// request; building Retrofit with an empty base URL would throw instead.
			if (TextUtils.isEmpty(baseUrl))
			{
				aPIService = null;
				return;
			}
			OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new APIInterceptor()).build();
			// Retrofit rejects a base URL without a trailing slash, so one is added: a base ending
			// in .../loyalty becomes .../loyalty/, and relative paths such as "ticket" resolve
			// under it.
			aPIService = new Retrofit.Builder()
					.baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
					.client(client)
					.addConverterFactory(GsonConverterFactory.create())
					.build()
					.create(NewLoyaltyAPIService.class);
		}
	}

	private NewLoyaltyManager()
	{
		aPIHelper = new APIHelper(Config.NEW_LOYALTY_URL);
	}

	public static NewLoyaltyManager getInstance()
	{
		return instance;
	}

	public String getTicket()
	{
		return ticket;
	}

	public void setTicket(String ticket)
	{
		this.ticket = ticket;
	}

	public String getTicketExpiration()
	{
		return ticketExpiration;
	}

	/**
	 * Stored as given; nothing here compares the expiry with the clock or clears the ticket when
	 * it passes.
	 */
	public void setTicketExpiration(String ticketExpiration)
	{
		this.ticketExpiration = ticketExpiration;
	}
}
