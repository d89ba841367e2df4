package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.nba.mobileapp.databinding.CardTeamStatF4LayoutBinding;

/**
 * One team stat on the F4 card: its title, value, league standing and a bar whose filled part is
 * the team's rank percentage. Setters store the values; populate() applies them to the views.
 */
public class TeamStatBarView extends FrameLayout
{
	private final CardTeamStatF4LayoutBinding binding;

	private String title;
	private int titleColor;
	private String value;
	private int valueColor;
	private String standing;
	private int standingColor;
	private float fillWeight;
	private float fillWeightSum;
	private int fillColor;
	private float emptyWeight;
	private float emptyWeightSum;
	private int emptyColor;

	public TeamStatBarView(Context context)
	{
		this(context, null);
	}

	public TeamStatBarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		binding = CardTeamStatF4LayoutBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public void setTeamStatTitle(String title, int color)
	{
		this.title = title;
		this.titleColor = color;
	}

	public void setTeamStatValue(String value, int color)
	{
		this.value = value;
		this.valueColor = color;
	}

	public void setTeamStatStandingValue(String standing, int color)
	{
		this.standing = standing;
		this.standingColor = color;
	}

	/** The filled part of the bar: its weight out of weightSum, drawn in color. */
	public void setFillContainerWeight(float weight, float weightSum, int color)
	{
		this.fillWeight = weight;
		this.fillWeightSum = weightSum;
		this.fillColor = color;
	}

	/** The empty rest of the bar: its weight out of weightSum, drawn in color. */
	public void setEmptyContainerWeight(float weight, float weightSum, int color)
	{
		this.emptyWeight = weight;
		this.emptyWeightSum = weightSum;
		this.emptyColor = color;
	}

	public void populate()
	{
		setText(binding.teamStatTitle, title, titleColor);
		setText(binding.teamStatValue, value, valueColor);
		setText(binding.teamStatStanding, standing, standingColor);
		setWeight(binding.teamStatFillValueContainer, fillWeight, fillWeightSum, fillColor);
		setWeight(binding.teamStatEmptyValueContainer, emptyWeight, emptyWeightSum, emptyColor);
	}

	private static void setText(TextView view, String text, int color)
	{
		view.setText(text);
		view.setTextColor(color);
	}

	private static void setWeight(LinearLayout container, float weight, float weightSum, int color)
	{
		ViewGroup.LayoutParams params = container.getLayoutParams();
		if (params instanceof LinearLayout.LayoutParams)
		{
			((LinearLayout.LayoutParams) params).weight = weight;
			container.setLayoutParams(params);
		}
		if (container.getParent() instanceof LinearLayout && weightSum > 0)
			((LinearLayout) container.getParent()).setWeightSum(weightSum);
		container.setBackgroundColor(color);
	}
}
