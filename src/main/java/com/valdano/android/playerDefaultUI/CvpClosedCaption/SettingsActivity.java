/*
 * Runs a closed caption settings screen in which eight spinners each edit one caption attribute.
 * Each selection is pushed straight into a Preview view. Only when the activity finishes are the
 * spinner positions read back into the shared Settings object from CvpPlayer and persisted.
 * Spinner positions map to enum values through fromIndex and getIndex, and labels map to icons
 * through fromLabel, using drawable ids that the static block attaches to the enum constants. The
 * nested adapter draws the closed spinner as an icon, or as text for fonts, and draws the open
 * list as labelled rows with the current selection highlighted.
 */
package com.valdano.android.playerDefaultUI.CvpClosedCaption;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.closedCaption.Preview;
import com.valdano.android.player.closedCaption.Settings;
import com.valdano.android.playerUI.R;

import java.util.ArrayList;

/**
 * Closed caption settings screen with a live preview.
 */
public class SettingsActivity extends Activity {
	private static String TAG = "CaptionSettingActivity";
	/**
	 * Shows the look of each choice as soon as it is picked; it does not touch the stored
	 * Settings, which change only in updatePlayerCaptionSetting.
	 */
	private Preview captionPreview;
	
	/**
	 * A spinner's position always equals the index of the matching enum value, both when reading
	 * and when writing settings. The inner adapter also reads these fields to find which dropdown
	 * row to highlight.
	 */
	private Spinner fontSpinner;
	private Spinner sizeSpinner;
	private Spinner colorSpinner;
	/**
	 * Drives the font background color, as the listener assigned below shows.
	 */
	private Spinner bColorSpinner;
	private Spinner bOpacitySpinner;
	private Spinner opacitySpinner;
	private Spinner edgeSpinner;
	private Spinner edgeColorSpinner;
	
	private TextView infoText;
	private Button restoreDefaultButton;
	private ImageView closeImageView;
	static {
		Settings.CaptionColor.DEFAULT.setIconImageResourceId(R.drawable.cvp_cc_none);
		Settings.CaptionColor.BLACK.setIconImageResourceId(R.drawable.cvp_cc_color_black);
		Settings.CaptionColor.RED.setIconImageResourceId(R.drawable.cvp_cc_color_red);
		Settings.CaptionColor.BLUE.setIconImageResourceId(R.drawable.cvp_cc_color_blue);
		Settings.CaptionColor.CYAN.setIconImageResourceId(R.drawable.cvp_cc_color_cyan);
		Settings.CaptionColor.GREEN.setIconImageResourceId(R.drawable.cvp_cc_color_green);
		Settings.CaptionColor.MAGENTA.setIconImageResourceId(R.drawable.cvp_cc_color_magenta);
		Settings.CaptionColor.WHITE.setIconImageResourceId(R.drawable.cvp_cc_color_white);
		Settings.CaptionColor.YELLOW.setIconImageResourceId(R.drawable.cvp_cc_color_yellow);
		
		Settings.CaptionFontSize.DEFAULT.setIconImageResourceId(R.drawable.cvp_cc_font_100);
		Settings.CaptionFontSize.LARGER.setIconImageResourceId(R.drawable.cvp_cc_font_200);
		Settings.CaptionFontSize.SMALLER.setIconImageResourceId(R.drawable.cvp_cc_font_50);
		
		Settings.CaptionFgOpacity.PERCENT_100.setIconImageResourceId(R.drawable.cvp_cc_font_opacity_100_percent);
		Settings.CaptionFgOpacity.PERCENT_75.setIconImageResourceId(R.drawable.cvp_cc_font_opacity_75_percent);
		Settings.CaptionFgOpacity.PERCENT_50.setIconImageResourceId(R.drawable.cvp_cc_font_opacity_50_percent);
		Settings.CaptionFgOpacity.PERCENT_25.setIconImageResourceId(R.drawable.cvp_cc_font_opacity_25_percent);
		
		Settings.CaptionBgOpacity.PERCENT_100.setIconImageResourceId(R.drawable.cvp_cc_background_opacity_100_percent);
		Settings.CaptionBgOpacity.PERCENT_75.setIconImageResourceId(R.drawable.cvp_cc_background_opacity_75_percent);
		Settings.CaptionBgOpacity.PERCENT_50.setIconImageResourceId(R.drawable.cvp_cc_background_opacity_50_percent);
		Settings.CaptionBgOpacity.PERCENT_25.setIconImageResourceId(R.drawable.cvp_cc_background_opacity_25_percent);
		Settings.CaptionBgOpacity.PERCENT_0.setIconImageResourceId(R.drawable.cvp_cc_background_opacity_0_percent);
		
		// CaptionEdge uses a setter named setImageIconResourceId, while the adapter reads the
		// value back through getIconImageResourceId.
		Settings.CaptionEdge.DEFAULT.setImageIconResourceId(R.drawable.cvp_cc_none);
		Settings.CaptionEdge.NONE.setImageIconResourceId(R.drawable.cvp_cc_edge_none);
		Settings.CaptionEdge.DROP_SHADOW.setImageIconResourceId(R.drawable.cvp_cc_edge_shadow_right);		
		Settings.CaptionEdge.DEPRESSED.setImageIconResourceId(R.drawable.cvp_cc_edge_depressed);		
		Settings.CaptionEdge.RAISED.setImageIconResourceId(R.drawable.cvp_cc_edge_raised);		
		Settings.CaptionEdge.UNIFORM.setImageIconResourceId(R.drawable.cvp_cc_edge_uniform);		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Kindle Fire gets its own layout
		if (Build.MODEL.equalsIgnoreCase("Kindle Fire")) {
			setContentView(R.layout.cvp_cc_settings_kf);
		} else {
			setContentView(R.layout.cvp_cc_settings);
		}		
		
		captionPreview = (Preview) findViewById(R.id.preview);
		
		closeImageView = (ImageView) findViewById(R.id.closeCcImage);
		// Closing goes through the overridden finish(), so the current spinner choices are saved
		// before the screen closes.
		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		restoreDefaultButton = (Button) findViewById(R.id.restoreDefault);
		// Resets the shared Settings to defaults, then moves every spinner to those values so the
		// preview follows. The reset stays in memory until finish() persists the spinner
		// positions.
		restoreDefaultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CvpPlayer.getCaptionSetting().toDefault();
				updateWidgets();
			}
		});
		
		infoText = (TextView)findViewById(R.id.txtInfo);
		// Html.fromHtml turns the markup in the string resource into styled text, and
		// LinkMovementMethod makes its links respond to taps.
		infoText.setText(Html.fromHtml(getString(R.string.cc_more_info_copy)));
		infoText.setMovementMethod(LinkMovementMethod.getInstance());

		fontSpinner = (Spinner) findViewById(R.id.fontSpinner);
		// Every spinner follows this pattern: labels come from the enum's getLabels(), and the
		// listener turns a position back into a value with fromIndex(). Both depend on the label
		// order matching the index order. The layout id given here is not what draws rows, because
		// the overridden getView and getDropDownView inflate their own layouts.
		fontSpinner.setAdapter(
				new CaptionSettingSpinnerAdapter(
						getLayoutInflater(), 
						this, 
						R.layout.cvp_cc_settings_row_text, 
						Settings.CaptionFont.getLabels(), 
						CaptionSettingType.Font));
		
		fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Updates the preview only; the chosen font reaches Settings in
				// updatePlayerCaptionSetting.
				captionPreview.setTypefaceName(Settings.CaptionFont.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});

		colorSpinner = (Spinner) findViewById(R.id.colorSpinner);		
		colorSpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionColor.getLabels(), 
				CaptionSettingType.FontColor));
		colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setFontColor(Settings.CaptionColor.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});
		sizeSpinner = (Spinner) findViewById(R.id.sizeSpinner);
		sizeSpinner.setAdapter(
				new CaptionSettingSpinnerAdapter(
						getLayoutInflater(), 
						this, 
						R.layout.cvp_cc_settings_row_text, 
						Settings.CaptionFontSize.getLabels(), 
						CaptionSettingType.FontSize));
		sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setFontSize(Settings.CaptionFontSize.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});
		// Controls the foreground (text) opacity; bOpacitySpinner below controls the background
		// opacity.
		opacitySpinner   = (Spinner) findViewById(R.id.opacitySpinner);
		opacitySpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionFgOpacity.getLabels(), 
				CaptionSettingType.FontOpacity));
		opacitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setFgOpacity(Settings.CaptionFgOpacity.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});
		
		/* Font Background Color */
		bColorSpinner   = (Spinner) findViewById(R.id.backgroundColorSpinner);		
		bColorSpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionColor.getLabels(), 
				CaptionSettingType.BgColor));
		bColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setFontBackgroundColor(Settings.CaptionColor.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});
		
		/* Font Background Opacity */
		bOpacitySpinner   = (Spinner) findViewById(R.id.backgroundOpacitySpinner);		
		bOpacitySpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionBgOpacity.getLabels(), 
				CaptionSettingType.BgOpacity));
		bOpacitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setBgOpacity(Settings.CaptionBgOpacity.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});		
		
		/* Edge */
		edgeSpinner   = (Spinner) findViewById(R.id.edgeSpinner);		
		edgeSpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionEdge.getLabels(), 
				CaptionSettingType.EDGE));
		// Besides updating the preview, this keeps the edge color consistent with the edge type.
		// The callback runs after onCreate has returned, by which point edgeColorSpinner is
		// assigned even though that happens later in the method.
		edgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setEdge(Settings.CaptionEdge.fromIndex(position));
				// When the edge is NONE or DEFAULT, the edge color is forced to DEFAULT and
				// locked. Selecting DEPRESSED afterwards unlocks the spinner but leaves it on
				// DEFAULT until the user picks another color.
				if (Settings.CaptionEdge.fromIndex(position) == Settings.CaptionEdge.NONE
				|| Settings.CaptionEdge.fromIndex(position) == Settings.CaptionEdge.DEFAULT) {
					// This setSelection also reaches the edge color listener, so the preview's
					// edge color is reset as well.
					edgeColorSpinner.setSelection(Settings.CaptionColor.DEFAULT.getIndex());
					edgeColorSpinner.setEnabled(false);
				} else 
					edgeColorSpinner.setEnabled(true);
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});		
		
		/* Edge Color */
		edgeColorSpinner   = (Spinner) findViewById(R.id.edgeColorSpinner);		
		edgeColorSpinner.setAdapter(new CaptionSettingSpinnerAdapter(
				getLayoutInflater(), 
				this, 
				R.layout.cvp_cc_settings_row_text, 
				Settings.CaptionColor.getLabels(), 
				CaptionSettingType.EDGE_COLOR));
		edgeColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				captionPreview.setEdgeColor(Settings.CaptionColor.fromIndex(position));
			}
			@Override public void onNothingSelected(AdapterView<?> parent) { }			
		});
		
		// Called only after every adapter and listener is in place, so the stored values shown in
		// the spinners also reach the preview through the same listeners.
		updateWidgets();
	}
	
	/**
	 * Copies the shared Settings into the spinners by enum index; for example, a stored font color
	 * whose getIndex() is 3 selects the fourth color row. It is used at startup and after a
	 * restore to defaults.
	 */
	private void updateWidgets() {
		Settings captionSetting = CvpPlayer.getCaptionSetting();
		fontSpinner.setSelection(captionSetting.getTypeface().getIndex());		
		colorSpinner.setSelection(captionSetting.getFgColor().getIndex());
		bColorSpinner.setSelection(captionSetting.getBgColor().getIndex());
		opacitySpinner.setSelection(captionSetting.getFgOpacity().getIndex());
		bOpacitySpinner.setSelection(captionSetting.getBgOpacity().getIndex());
		sizeSpinner.setSelection(captionSetting.getFontSize().getIndex());
		edgeSpinner.setSelection(captionSetting.getEdge().getIndex());
		edgeColorSpinner.setSelection(captionSetting.getEdgeColor().getIndex());
	}
	
	/**
	 * Mirrors updateWidgets: each spinner position becomes an enum value through fromIndex and is
	 * written to the shared Settings. persist() runs only after all eight values are set, and this
	 * method runs only from finish().
	 */
	private void updatePlayerCaptionSetting() {
		Settings captionSetting = CvpPlayer.getCaptionSetting();
		captionSetting.setTypeface(Settings.CaptionFont.fromIndex(fontSpinner.getSelectedItemPosition()));
		captionSetting.setFontSize(Settings.CaptionFontSize.fromIndex(sizeSpinner.getSelectedItemPosition()));
		captionSetting.setFgColor(Settings.CaptionColor.fromIndex(colorSpinner.getSelectedItemPosition()));
		captionSetting.setFgOpacity(Settings.CaptionFgOpacity.fromIndex(opacitySpinner.getSelectedItemPosition()));
		captionSetting.setBgColor(Settings.CaptionColor.fromIndex(bColorSpinner.getSelectedItemPosition()));
		captionSetting.setBgOpacity(Settings.CaptionBgOpacity.fromIndex(bOpacitySpinner.getSelectedItemPosition()));
		captionSetting.setEdge(Settings.CaptionEdge.fromIndex(edgeSpinner.getSelectedItemPosition()));
		captionSetting.setEdgeColor(Settings.CaptionColor.fromIndex(edgeColorSpinner.getSelectedItemPosition()));
		captionSetting.persist();
	}
	
	/**
	 * Saving is done here rather than in the close-icon handler, so every path that calls finish()
	 * stores the current choices first.
	 */
	@Override
	public void finish() {
		updatePlayerCaptionSetting();		
		super.finish();
	}
	
	/**
	 * Closed Caption settings adapter.
	 */
	public class CaptionSettingSpinnerAdapter extends ArrayAdapter<String> {
		/**
		 * Chooses which enum supplies icons and which spinner field decides the highlighted row;
		 * it is fixed for the adapter's lifetime.
		 */
		private CaptionSettingType captionSettingType;
		/**
		 * Supplied by the activity and used to inflate the custom row layouts below.
		 */
		private LayoutInflater mInflater;
		
		/**
		 * Create adapter for settings.
		 */
		public CaptionSettingSpinnerAdapter(LayoutInflater inflater, Context context, int textViewResourceId, String[] objects, CaptionSettingType type) {
			// ArrayAdapter keeps the labels as items, and getItem(position) returns the label text
			// that fromLabel uses to find the icon.
			super(context, textViewResourceId, objects);
			mInflater = inflater;
			captionSettingType = type;
		}
		/**
		 * Identical to the array constructor, but takes the labels as a list.
		 */
		public CaptionSettingSpinnerAdapter(LayoutInflater inflater, 
				Context context, 
				int textViewResourceId, 
				ArrayList<String> objects, 
				CaptionSettingType type) 
		{
			super(context, textViewResourceId, objects);
			mInflater = inflater;
			captionSettingType = type;
		}
		
		/**
		 * Rows are recycled. A new row is inflated once, and its child views are cached in a
		 * ViewHolder stored as the view's tag. A reused row then gets its holder back from that
		 * tag instead of calling findViewById again.
		 */
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cvp_cc_settings_row, null);
				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.label);
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.panel);				
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			// Every row is reset to normal text, black color, no icon and a white background. A
			// recycled view keeps the styling of whatever row it showed before, so without this
			// reset an old highlight or icon would appear on the wrong item.
			holder.label.setTypeface(null, Typeface.NORMAL);
			holder.label.setText(getItem(position));
			holder.label.setTextColor(Color.BLACK);
			holder.icon.setImageDrawable(null);
			holder.layout.setBackgroundColor(Color.WHITE);
			// the selected row is shown bold on a highlighted background
			switch (captionSettingType) {
				case FontColor : 
					if (colorSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD);
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					// Font color, background color and edge color all share the CaptionColor
					// labels and icons; they differ only in which spinner decides the highlight.
					holder.icon.setImageResource(Settings.CaptionColor.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				case BgColor:
					if (bColorSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionColor.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				case EDGE_COLOR:
					if (edgeColorSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionColor.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				case FontSize : 
					if (sizeSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionFontSize.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				case FontOpacity : 
					if (opacitySpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionFgOpacity.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				case BgOpacity:
					if (bOpacitySpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionBgOpacity.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				// Font rows show only the label, so the icon is cleared again.
				case Font : 
					if (fontSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageDrawable(null);
					break;
				case EDGE:
					if (edgeSpinner.getSelectedItemPosition() == position) {
						holder.label.setTypeface(null, Typeface.BOLD); 
						holder.layout.setBackgroundColor(Color.rgb(0xFF, 0xFA, 0xCD)); 
					}
					holder.icon.setImageResource(Settings.CaptionEdge.fromLabel(getItem(position)).getIconImageResourceId());
					break;
				default :
					holder.icon.setImageDrawable(null);
			}
			
			return convertView;
		}
		
		/**
		 * The closed spinner shows the label as text for the font setting and only an icon for
		 * every other setting. A recycled view always comes from the same adapter, and the type
		 * never changes, so the tag always has the holder class expected here.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (captionSettingType == CaptionSettingType.Font) {
				TextViewHolder textViewHolder;
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.cvp_cc_settings_row_text, null);
					textViewHolder = new TextViewHolder();
					textViewHolder.label = (TextView) convertView.findViewById(R.id.rowTextlabel);
					convertView.setTag(textViewHolder);
				}
				textViewHolder = (TextViewHolder) convertView.getTag();
				textViewHolder.label.setText(getItem(position));
				textViewHolder.label.setTextColor(Color.BLACK);
			} else {
				IconViewHolder iconViewHolder;
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.cvp_cc_settings_row_image, null);
					iconViewHolder = new IconViewHolder();
					iconViewHolder.icon = (ImageView) convertView.findViewById(R.id.rowImageItem);
					convertView.setTag(iconViewHolder);
				}
				iconViewHolder = (IconViewHolder) convertView.getTag();			
		
				// All seven non-font types are covered here, each reusing the icon lookup that the
				// dropdown rows use.
				switch (captionSettingType) {
					case FontColor : 
					case BgColor :
					case EDGE_COLOR:
						iconViewHolder.icon.setImageResource(Settings.CaptionColor.fromLabel(getItem(position)).getIconImageResourceId());
						break;
					
					case FontSize :
						iconViewHolder.icon.setImageResource(Settings.CaptionFontSize.fromLabel(getItem(position)).getIconImageResourceId());
						break;
		
					case FontOpacity :
						iconViewHolder.icon.setImageResource(Settings.CaptionFgOpacity.fromLabel(getItem(position)).getIconImageResourceId());
						break;
					
					case BgOpacity:
						iconViewHolder.icon.setImageResource(Settings.CaptionBgOpacity.fromLabel(getItem(position)).getIconImageResourceId());
						break;
						
					case EDGE:
						iconViewHolder.icon.setImageResource(Settings.CaptionEdge.fromLabel(getItem(position)).getIconImageResourceId());
						break;
				}
			}
			
			return convertView;
		}
	}
	
	/**
	 * One constant per spinner; it decides both the icon source and the field checked for
	 * highlighting in the adapter.
	 */
	private enum CaptionSettingType {
		Font, FontColor, FontSize, FontOpacity, EDGE, EDGE_COLOR, BgColor, BgOpacity;
	}
	
	/**
	 * Caches the label, icon and background panel of a dropdown row so recycled rows skip the view
	 * lookups.
	 */
	static class ViewHolder {
		public ImageView icon; 
		public TextView label;
		public RelativeLayout layout;
	}
    /**
     * Holds the single image shown in a closed spinner for every setting except font.
     */
    static class IconViewHolder {
        public ImageView icon;	            
    }
    /**
     * Holds the text label shown in the closed font spinner.
     */
    static class TextViewHolder {
        public TextView label;	            
    }	
}
