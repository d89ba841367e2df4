/*
 * Draws one box score stat as a label with an away bar and a home bar, both sized by LinearLayout
 * weights taken from the stat's numeric values. The setters store colours, style or the stat and
 * then call populate. populate returns early until a stat has been set, so colours and rounded
 * corners can be configured first. Each call that gets past that check inflates a fresh layout for
 * the chosen Type, adds it as a child, binds the bar and value views, and applies either the flex
 * layout (the two bars weighted against each other) or the bar-plus-filler layout (each bar
 * weighted against the stat's max).
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

// the relative size of the graphical linear bars for an individual stat

public class LinearGraphStatView extends FrameLayout {

    /**
     * Stored at construction and used later to inflate the layout and to resolve the style's text
     * colour.
     */
    private Context context;
    private Type type;
    private BoxScoreStat value;
    private View away_group;
    private View home_group;

    /**
     * The bar weights are the raw stat values. The _trans weights are max minus each value and
     * size the filler next to each bar in the non-flex layouts.
     */
    private float weight_away;
    private float weight_away_trans;
    private float weight_away_group;
    private float weight_home_trans;
    private float weight_home;
    private float weight_home_group;

    private ImageView away_bar;
    private ImageView home_bar;
    private ImageView away_bar_trans;
    private ImageView home_bar_trans;
    private TextView away_value, home_value, label;
    private View graph_divider;

    private int homeColor;
    private int awayColor;
    private int awayTextColor;
    private int homeTextColor;
    /**
     * Set only through enableRoundedCorners, and applied only by the BOX_SCORE_FLEX branch of
     * populate.
     */
    private boolean hasRoundedCorners = false;
    private boolean showStatTextLabel;
    private int statTitleColor;

    public String getLeftHeader() {
        return leftHeader;
    }

    public void setLeftHeader(String leftHeader) {
        this.leftHeader = leftHeader;
    }

    /**
     * Appended after the first value in the bar container's content description. It defaults to
     * empty, so nothing is added unless it is set before populate runs.
     */
    private String leftHeader = "";
    public String getRightHeader() {
        return rightHeader;
    }

    public void setRightHeader(String rightHeader) {
        this.rightHeader = rightHeader;
    }

    private String rightHeader = "";

    public enum Type {
        HEADLINE,
        BOX_SCORE,
        BOX_SCORE_FLEX
    }

    public LinearGraphStatView(Context context) {
        this(context, null);
    }

    public LinearGraphStatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGraphStatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * HEADLINE and BOX_SCORE share one layout, and only BOX_SCORE_FLEX uses the other. A null type
     * would throw in the switch, but both setValue overloads always set a type together with the
     * value.
     */
    private int getStatLayout(Type type){
        switch(type){
            case BOX_SCORE:
            case HEADLINE:
                return R.layout.box_linear_graph_stat_view;
            case BOX_SCORE_FLEX:
                return R.layout.box_linear_graph_stat_view_new;
            default:
                return R.layout.box_linear_graph_stat_view;
        }
    }

    // the value must be set before populating
    public void populate() {

        // Guards against calls from setColors or enableRoundedCorners made before setValue.
        if (value == null) {
            return;
        }

        // Each pass inflates and adds another child, so every setter call after a value is set
        // appends a new copy of the stat row.
        View linear_stat_view = inflate(context, getStatLayout(type), null);
        super.addView(linear_stat_view);
        LinearLayout bar_meter_container = linear_stat_view.findViewById(R.id.linear_graph_bar_stat_container);

        label = (TextView) linear_stat_view.findViewById(R.id.linear_graph_stat_label);
        label.setText(value.name);

        // change order of left/right if NBL || NRL
        if ((Config.isNRLApp()) || (Config.isNBLApp())) {
            home_group = linear_stat_view.findViewById(R.id.linear_graph_away);
            away_group = linear_stat_view.findViewById(R.id.linear_graph_home);
            home_value = linear_stat_view.findViewById(R.id.linear_graph_bar_away_value_label);
            away_value = linear_stat_view.findViewById(R.id.linear_graph_bar_home_value_label);
            home_bar = linear_stat_view.findViewById(R.id.linear_graph_bar_away);
            home_bar_trans = linear_stat_view.findViewById(R.id.linear_graph_bar_away_trans);
            away_bar = linear_stat_view.findViewById(R.id.linear_graph_bar_home);
            away_bar_trans = linear_stat_view.findViewById(R.id.linear_graph_bar_home_trans);
            bar_meter_container.setContentDescription(bar_meter_container.getContext().getString(R.string.acc_box_stat_graph_container, value.name, value.homeValue + getLeftHeader(), value.awayValue + getRightHeader()));
            AccessibilityHelper.removeInPager(bar_meter_container);
        } else {
            home_group = linear_stat_view.findViewById(R.id.linear_graph_home);
            away_group = linear_stat_view.findViewById(R.id.linear_graph_away);
            home_value = linear_stat_view.findViewById(R.id.linear_graph_bar_home_value_label);
            away_value = linear_stat_view.findViewById(R.id.linear_graph_bar_away_value_label);
            home_bar = linear_stat_view.findViewById(R.id.linear_graph_bar_home);
            home_bar_trans = linear_stat_view.findViewById(R.id.linear_graph_bar_home_trans);
            away_bar = linear_stat_view.findViewById(R.id.linear_graph_bar_away);
            away_bar_trans = linear_stat_view.findViewById(R.id.linear_graph_bar_away_trans);
            bar_meter_container.setContentDescription(bar_meter_container.getContext().getString(R.string.acc_box_stat_graph_container, value.name, value.away + getLeftHeader(), value.homeValue + getRightHeader()));
            AccessibilityHelper.removeInPager(bar_meter_container);
        }

        this.weight_home = value.getHomeValueAsFloat();
        // The filler takes whatever the bar leaves of max. For example, max 10 and home 4 give a
        // bar weight of 4 and a filler weight of 6, so the pair always sums to max.
        this.weight_home_trans = value.max - weight_home;

        this.weight_away = value.getAwayValueAsFloat();
        this.weight_away_trans = value.max - weight_away;

        // The style decides whether the value labels show the stat's home/away text or its
        // homeValue/awayValue text.
        if(showStatTextLabel){
            home_value.setText(value.home);
            away_value.setText(value.away);
        }
        else{
            home_value.setText(value.homeValue);
            away_value.setText(value.awayValue);
        }

        int width = (int) linear_stat_view.getContext().getResources().getDimension(R.dimen.box_score_graph_bar_width);

        // In flex mode the two bars share one row by weight and there are no fillers. For example,
        // away 3 and home 1 give the away bar three quarters of the width left after the 6px inner
        // margins.
        if(type == Type.BOX_SCORE_FLEX){

            LinearLayout.LayoutParams away_params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight_away);
            away_params.gravity = Gravity.CENTER_VERTICAL;

            LinearLayout.LayoutParams home_params = new LinearLayout.LayoutParams(0,
                    LayoutParams.MATCH_PARENT, weight_home);
            home_params.gravity = Gravity.CENTER_VERTICAL;

            away_params.setMargins(0,0,6,0);
            home_params.setMargins(6,0,0,0);

            away_bar.setLayoutParams(away_params);
            home_bar.setLayoutParams(home_params);

            away_value.setTextColor(awayTextColor);
            home_value.setTextColor(homeTextColor);

            // The zero checks compare strings, so only the exact text "0" counts as zero. When
            // both sides are zero, both values use the title colour.
            if(value.homeValue.equals("0") && value.awayValue.equals("0")){
                away_value.setTextColor(statTitleColor);
                home_value.setTextColor(statTitleColor);
            }
            label.setTextColor(statTitleColor);

            if(hasRoundedCorners){
                away_bar.setBackgroundResource(R.drawable.rounded_left_corner);
                home_bar.setBackgroundResource(R.drawable.rounded_right_corner);

                // Exactly one side is zero here, so the other bar takes the whole row. That bar is
                // given corners on both ends, and the zero side's value label takes the leading
                // side's text colour.
                if(value.homeValue.equals("0") ^ value.awayValue.equals("0")){
                    if(value.homeValue.equals("0")){
                        away_bar.setBackgroundResource(R.drawable.rounded_corners);
                        home_value.setTextColor(awayTextColor);
                    }
                    else{
                        home_bar.setBackgroundResource(R.drawable.rounded_corners);
                        away_value.setTextColor(homeTextColor);
                    }
                }
                // These casts need each background drawable resource to inflate as a
                // GradientDrawable. Any other drawable type throws ClassCastException.
                GradientDrawable away_drawable = (GradientDrawable) away_bar.getBackground();
                away_drawable.setColor(awayColor);
                GradientDrawable home_drawable = (GradientDrawable) home_bar.getBackground();
                home_drawable.setColor(homeColor);
            }

        }

        else {
            // BOX_SCORE bars get a fixed height from the bar width dimension, while HEADLINE bars
            // wrap their content.
            LinearLayout.LayoutParams away_params = new LinearLayout.LayoutParams(0, type == Type.BOX_SCORE  ? width : LayoutParams.WRAP_CONTENT, weight_away);
            away_params.gravity = Gravity.CENTER_VERTICAL;
            away_bar.setLayoutParams(away_params);

            LinearLayout.LayoutParams home_params = new LinearLayout.LayoutParams(0, type == Type.BOX_SCORE  ? width : LayoutParams.WRAP_CONTENT, weight_home);
            home_params.gravity = Gravity.CENTER_VERTICAL;
            home_bar.setLayoutParams(home_params);

            LinearLayout.LayoutParams away_trans_params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight_away_trans);
            away_trans_params.gravity = Gravity.CENTER_VERTICAL;
            // Filler views are optional in the inflated layout, so they are sized only when
            // present.
            if (away_bar_trans != null) {
                away_bar_trans.setLayoutParams(away_trans_params);
            }

            LinearLayout.LayoutParams home_trans_params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight_home_trans);
            home_trans_params.gravity = Gravity.CENTER_VERTICAL;
            if (home_bar_trans != null) {
                home_bar_trans.setLayoutParams(home_trans_params);
            }

            // The non-flex path colours the value text with the bar colours, not with the text
            // colours from the four-argument setColors.
            away_value.setTextColor(awayColor);
            home_value.setTextColor(homeColor);

            home_bar.setBackgroundColor(homeColor);
            away_bar.setBackgroundColor(awayColor);


        }

        // Requests a redraw after the new child and its layout params are in place.
        super.invalidate();
    }


    /**
     * Sets only the bar colours and redraws. Text colours keep their earlier values, which are 0
     * if never set.
     */
    public void setColors(int awayColor, int homeColor) {
        this.awayColor = awayColor;
        this.homeColor = homeColor;
        populate();
    }

    public void setColors(int awayColor, int homeColor, int awayTextColor, int homeTextColor){
        this.awayColor = awayColor;
        this.homeColor = homeColor;
        this.awayTextColor = awayTextColor;
        this.homeTextColor = homeTextColor;
        populate();
    }

    public void setValue(BoxScoreStat value, Type type) {
        this.value = value;
        this.type = type;
        populate();
    }

    /**
     * Reads the title colour and label mode from the style before populating, so the flex branch
     * and the label choice use them on this pass.
     */
    public void setValue(BoxScoreStat value, Type type, Style sportsStyle){
        this.value = value;
        this.type = type;
        this.statTitleColor = sportsStyle.getCardPrimaryTextColor(context);
        this.showStatTextLabel = sportsStyle.getShowStatTextLabel();
        populate();
    }

    /**
     * Marks the view as rounded and redraws. It has an effect only when the type is
     * BOX_SCORE_FLEX.
     */
    public void enableRoundedCorners(){
        hasRoundedCorners = true;
        populate();
    }
}
