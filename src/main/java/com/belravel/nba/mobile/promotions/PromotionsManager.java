/*
 * Creates one manager lazily per process. Its constructor builds the APIHelper once from
 * Config.PROMOTIONS_OFFERS_URL, so a URL set later is not picked up. The ticket and its expiration
 * are plain fields with no checks, set and read through the accessors.
 */
package com.belravel.nba.mobile.promotions;

import android.text.TextUtils;

import com.belravel.nba.mobile.promotions.network.PromotionsAPIInterceptor;
import com.belravel.nba.mobile.promotions.network.PromotionsAPIService;
import com.belravel.nba.mobile.util.config.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Promotions (offers) state for this session: the promotions service client and its ticket, which
 * PromotionsAPIInterceptor sends as the bearer token.
 */
public class PromotionsManager
{
	/**
	 * Written and read only inside the synchronized getInstance.
	 */
	private static PromotionsManager instance;

	private final APIHelper apiHelper;
	private String ticket;
	/**
	 * Kept as given; nothing here compares it with the clock.
	 */
	private String ticketExpiration;

	/** Builds the Retrofit service for Config.PROMOTIONS_OFFERS_URL; none while no url is set. */
	public static class APIHelper
	{
		private final PromotionsAPIService service;

		public APIHelper(String baseUrl)
		{
			// Retrofit rejects an empty base URL, so service stays null here, and callers must
			// null-check getAPIService.
			if (TextUtils.isEmpty(baseUrl))
			{
				service = null;
				return;
			}
			OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new PromotionsAPIInterceptor()).build();
			// Adds the trailing slash Retrofit requires of a base URL.
			service = new Retrofit.Builder()
					.baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
					.client(client)
					.addConverterFactory(GsonConverterFactory.create())
					.build()
					.create(PromotionsAPIService.class);
		}

		public PromotionsAPIService getAPIService()
		{
			return service;
		}
	}

	private PromotionsManager()
	{
		apiHelper = new APIHelper(Config.PROMOTIONS_OFFERS_URL);
	}

	/**
	 * synchronized, so concurrent first calls create only one manager.
	 */
	public static synchronized PromotionsManager getInstance()
	{
		if (instance == null)
			instance = new PromotionsManager();
		return instance;
	}

	public APIHelper getAPIHelper()
	{
		return apiHelper;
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

	public void setTicketExpiration(String ticketExpiration)
	{
		this.ticketExpiration = ticketExpiration;
	}
}
