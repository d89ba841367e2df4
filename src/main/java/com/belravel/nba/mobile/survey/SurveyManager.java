package com.belravel.nba.mobile.survey;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.nba.mobile.accounts.api.json.network.APIInterceptor;
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice;
import com.belravel.nba.mobile.survey.network.SurveyAPIService;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Survey (feedback card) state: the survey service's ticket, and on the device the feedback the
 * user has answered (id and when) with the choices picked for each.
 */
public class SurveyManager
{
	private static final String PREFS = "survey_manager_prefs";
	private static final String KEY_FEEDBACK_IDS = "selected_feedback_ids";
	private static final String KEY_CHOICES_PREFIX = "selected_feedback_choices_";

	private static SurveyManager instance;

	/** The survey service client; its service is null while no survey url is configured. */
	public final APIHelper APIHelper;

	private String surveyTicket;
	private String surveyExpiration;
	private final Gson gson = new Gson();

	/** Builds the Retrofit service for Config.MEDIA_URL; APIInterceptor adds the survey ticket. */
	public static class APIHelper
	{
		public final SurveyAPIService aPIService;

		public APIHelper(String baseUrl)
		{
			if (TextUtils.isEmpty(baseUrl))
			{
				aPIService = null;
				return;
			}
			OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new APIInterceptor()).build();
			aPIService = new Retrofit.Builder()
					.baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
					.client(client)
					.addConverterFactory(GsonConverterFactory.create())
					.build()
					.create(SurveyAPIService.class);
		}
	}

	private SurveyManager()
	{
		APIHelper = new APIHelper(Config.MEDIA_URL);
	}

	public static synchronized SurveyManager getInstance()
	{
		if (instance == null)
			instance = new SurveyManager();
		return instance;
	}

	public String getSurveyTicket()
	{
		return surveyTicket;
	}

	public void setSurveyTicket(String surveyTicket)
	{
		this.surveyTicket = surveyTicket;
	}

	public String getSurveyExpiration()
	{
		return surveyExpiration;
	}

	public void setSurveyExpiration(String surveyExpiration)
	{
		this.surveyExpiration = surveyExpiration;
	}

	private SharedPreferences prefs()
	{
		return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The answered feedback ids, each with the time (ms) it was answered. */
	public HashMap<String, Long> getSelectedFeedbackIds()
	{
		String json = prefs().getString(KEY_FEEDBACK_IDS, null);
		HashMap<String, Long> ids = json == null ? null
				: gson.<HashMap<String, Long>>fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
		return ids != null ? ids : new HashMap<String, Long>();
	}

	/** Records that the feedback was answered now. */
	public void addFeedbacktoPrefs(String feedbackId)
	{
		HashMap<String, Long> ids = getSelectedFeedbackIds();
		ids.put(feedbackId, System.currentTimeMillis());
		prefs().edit().putString(KEY_FEEDBACK_IDS, gson.toJson(ids)).apply();
	}

	/** Stores the choices picked for the feedback, replacing earlier ones. */
	public void addFeedbackChoicestoPrefs(String feedbackId, List<SubmitChoice> choices)
	{
		prefs().edit().putString(KEY_CHOICES_PREFIX + feedbackId, gson.toJson(new ArrayList<>(choices))).apply();
	}

	/** The choices stored for the feedback; empty when none. */
	public List<SubmitChoice> getSelectedFeedbackChoices(String feedbackId)
	{
		String json = feedbackId == null ? null : prefs().getString(KEY_CHOICES_PREFIX + feedbackId, null);
		List<SubmitChoice> choices = json == null ? null
				: gson.<List<SubmitChoice>>fromJson(json, new TypeToken<ArrayList<SubmitChoice>>() {}.getType());
		return choices != null ? choices : new ArrayList<SubmitChoice>();
	}

	public boolean containsChoice(List<SubmitChoice> choices, String choiceId)
	{
		if (choices == null || choiceId == null)
			return false;
		for (SubmitChoice choice : choices)
		{
			if (choiceId.equals(choice.getChoiceId()))
				return true;
		}
		return false;
	}
}
