/*
 * Fetches the events list with a Volley GET to the configured events URL, queued through the
 * request queue passed in. Headers are built in getHeaders when Volley performs the request,
 * reading each backend's token from TokenManager at that point. The same tokens, read while the
 * request is built, set the backend flags on the request. Both success and failure reach the
 * caller's listener through the wrapping response and error listeners.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.TMTicketsBrandingColor;

import java.util.HashMap;
import java.util.Map;

public class TmxEventListRepoImpl implements TmxEventListRepo {
	
	private Context mContext;
	private TmxNetworkRequestQueue mRequestQueue;
	
	public TmxEventListRepoImpl(Context context, TmxNetworkRequestQueue requestQueue) {
		mContext = context;
		mRequestQueue = requestQueue;
	}
	
	private String getArchticsAccessToken() {
		return TokenManager.getInstance(mContext).getAccessToken(BackendName.ARCHTICS);
	}
	
	private String getHostAccessToken() {
		return TokenManager.getInstance(mContext).getAccessToken(BackendName.HOST);
	}
	
	private String getMfxAccessToken() {
		return TokenManager.getInstance(mContext).getAccessToken(BackendName.MICROFLEX);
	}
	
	private String getEventsUrl() {
		return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events.json";
	}
	
	@Override
	public void getEventList(TmxNetworkRequestListener tmxNetworkRequestListener) {
		String url;
		url = getEventsUrl();
		
		// A GET with an empty body; the anonymous subclass only adds headers.
		TmxNetworkRequest request = new TmxNetworkRequest(
				mContext,
				Request.Method.GET,
				url,
				"",
				new TmxNetworkResponseListener(tmxNetworkRequestListener),
				new TmxNetworkResponseErrorListener(tmxNetworkRequestListener)
		) {
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = super.getHeaders();

				// Guards against the base request returning no header map.
				if (headers == null)
					headers = new HashMap<String, String>();

				// An es-MX Accept-Language from the base headers is replaced by en-US, and any
				// other value passes through unchanged.
				String locale = headers.get("Accept-Language");
 				if (locale != null && locale.equalsIgnoreCase("es-MX")) {
					headers.put("Accept-Language", "en-US");
				}
				

				// A host token sets both the bearer Authorization header and its own
				// Access-Token-Host header.
				if (!TextUtils.isEmpty(getHostAccessToken())) {
					headers.put("Authorization",
							String.format("Bearer %s", getHostAccessToken()));
					headers.put("Access-Token-Host",
							getHostAccessToken());
				}

				// The branding color is sent only alongside an Archtics token.
				if (!TextUtils.isEmpty(getArchticsAccessToken())) {
					headers.put("Access-Token-Archtics",
							getArchticsAccessToken());
					headers.put("x-tmx-branding-color",
							TMTicketsBrandingColor.getHexBrandingColor(mContext));
				}

				// This runs after the host block, so when both tokens exist the Authorization
				// header carries the Mfx token, not the host one.
				if (!TextUtils.isEmpty(getMfxAccessToken())) {
					String mfxAuthorization = String.format("Bearer %s",
							getMfxAccessToken());
					headers.put("Access-Token-Mfx",
							getMfxAccessToken());
					headers.put("Authorization", mfxAuthorization);
				}
				
				TicketsSDKSingleton sdk = TicketsSDKSingleton.INSTANCE;
				// Asks for revalidation only when the SDK reports that its cache needs
				// invalidating.
				if (sdk.needInvalidateCache()) {
					headers.put("Cache-Control", "must-revalidate");
				}

				String globalUserId = UserInfoManager.getInstance(mContext).getGlobalUserId();
				if (globalUserId != null) {
					headers.put("X-Tmx-Global-User-Id", globalUserId);
				}

				return headers;
			}
		};
		// Each backend flag is on exactly when that backend's token is non-empty at build time.
		request.enableHostRequest(!TextUtils.isEmpty(getHostAccessToken()));
		request.enableArchticsRequest(!TextUtils.isEmpty(getArchticsAccessToken()));
		request.enableMfxRequest(!TextUtils.isEmpty(getMfxAccessToken()));
		request.setTag(RequestTag.GET_ALL_EVENTS);
		mRequestQueue.addNewRequest(request);
	}

}
