/*
 * Extends the AppCompat toolbar with helpers that inflate or build text and icon buttons and place
 * them on the bar. Right-side views go into rightFrame, a LinearLayout inflated on first use and
 * pinned to the right; later calls replace or reorder its children. The left and center setters
 * instead remove every child of the toolbar, rightFrame included, before adding their view, so
 * they need to run before the right-side views are set. The static RESOURCE_* ids start at 0 and
 * must be assigned by the app before any helper uses them. A click-through flag lets touches that
 * no child view takes pass through to whatever lies behind the bar.
 */
package com.belravel.common.android.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.belravel.common.android.ui.IconButton;
import com.belravel.common.android.ui.IconLayoutButton;
import com.belravel.common.android.util.FontService;

import java.util.ArrayList;

public class YinzToolbar extends Toolbar {

	/**
	 * Layout and id resources shared by every instance; the helpers read them at call time, so
	 * they must be set once before the first button is built.
	 */
	public static int RESOURCE_LAYOUT_BUTTON_ICON,
					  RESOURCE_ID_BUTTON_ICON,
					  RESOURCE_LAYOUT_UNTINTED_BUTTON_ICON,
					  RESOURCE_ID_BUTTON_UNTINTED_ICON,
					  RESOURCE_LAYOUT_TEXT_BUTTON,
					  RESOURCE_LAYOUT_BUTTON_TEXT,
					  RESOURCE_ID_VIEW_CENTER,
					  RESOURCE_ID_VIEW_LEFT,
					  RESOURCE_ID_VIEW_RIGHT,
					  RESOURCE_ID_TITLEBAR_BUTTON_BACKGROUND,
					  RESOURCE_ID_TITLEBAR_ICON_TINT,
					  ATTRS;

	/**
	 * Updated only by setTitleTextColor, so it reads BLACK until that method runs, even if a style
	 * gave the title another color.
	 */
	private int titleTextColor = Color.BLACK;

    public YinzToolbar(Context context) {
        super(context);
    }

    public YinzToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YinzToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resources.getString throws Resources.NotFoundException for an id that is not a string
     * resource.
     */
    public void setCenterTitle(int titleId){
    	setCenterTitle(getContext().getResources().getString(titleId));
    }

    /**
     * Delegates to Toolbar.setTitle; no centering happens in this class.
     */
    public void setCenterTitle(String title){
    	setTitle(title);
    }

    public void setCenterTitle(String title, int color){
    	setCenterTitle(title);
    	setTitleTextColor(color);
    }

	@Override
	public void setTitleTextColor(int color) {
		titleTextColor = color;
		super.setTitleTextColor(color);
	}

	public int getTitleTextColor(){
		return titleTextColor;
	}
    
    /**
     * The view is inflated with no parent, so its root must be a Button or the cast fails. It is
     * added straight to the toolbar, not to rightFrame, so removeRightView only finds it through
     * its fallback branch.
     */
    public Button setRightTextButton(String title, int layout_id, View.OnClickListener listener)
    {
    	Button item = (Button)inflate(getContext(), layout_id, null);
    	item.setText(title);
    	item.setOnClickListener(listener);
    	this.addView(item);
    	return item;
    }
    
    public Button setRightTextButton(String title, View.OnClickListener listener)
    {
    	Button item = (Button)inflate(getContext(), RESOURCE_LAYOUT_TEXT_BUTTON, null);
    	item.setText(title);
    	item.setOnClickListener(listener);
    	this.addView(item);
    	return item;
    }

	/**
	 * The given background replaces whatever background the default text-button layout set.
	 */
	public Button setRightTextButton(String title, View.OnClickListener listener, @DrawableRes int background_resource)
	{
        Button item = setRightTextButton(title, listener);
	    item.setBackgroundResource(background_resource);
        return item;
	}
    
    public Button setRightTextButton(String title, View.OnClickListener listener, int layout_id, @DrawableRes int background_resource)
    {
    	Button item = setRightTextButton(title, layout_id, listener);
        item.setBackgroundResource(background_resource);
        return item;
    }
    
    public IconButton setAdditionalRightUntintedIconButton(Context context, @DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type)
    {
        return setAdditionalRightUntintedIconButton(context, background_resource, listener, type, true);
    }
    
    /**
     * Builds an icon with no color filter. The 10 px left padding spaces it from its neighbour,
     * and add_to_end false places it before the existing right views instead of after them.
     */
    public IconButton setAdditionalRightUntintedIconButton(Context context, @DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type, boolean add_to_end)
    {
        IconLayoutButton item;
        item = getUntintedIconLayoutButton(background_resource, listener);
        item.setPadding(10, 0, 0, 0);

        setAdditionalRightView(context, item, add_to_end);

        return item;
    }
    
    public IconButton setAdditionalRightIconButton(Context context, @DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type)
    {
    	return setAdditionalRightIconButton(context, background_resource, listener, type, true);
    }
    
    /**
     * type 0 yields a plain IconButton; any other value yields the layout-based IconLayoutButton
     * from RESOURCE_LAYOUT_BUTTON_ICON. Both are tinted and padded the same way before joining
     * rightFrame.
     */
    public IconButton setAdditionalRightIconButton(Context context, @DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type, boolean add_to_end)
    {
    	if(type == 0)
    	{
    		IconButton item;
        	item = getIconButton(background_resource, listener);
    		item.setPadding(10, 0, 0, 0);

    		setAdditionalRightView(context, item, add_to_end);
    		return item;
    	}
    	else
    	{
    		IconLayoutButton item;
    		item = getIconLayoutButton(background_resource, listener);
    		item.setPadding(10, 0, 0, 0);

    		setAdditionalRightView(context, item, add_to_end);
    		return item;
    	}
    }
    
    /**
     * The icon view gets RESOURCE_ID_BUTTON_ICON as its id, so code can find it later with
     * findViewById.
     */
    private IconButton getIconButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
    	IconButton view = new IconButton(getContext());
	    view.getIcon().setId(RESOURCE_ID_BUTTON_ICON);
	    view.setBackgroundResource(RESOURCE_ID_TITLEBAR_BUTTON_BACKGROUND);
	    view.setImageResource(background_resource);
	    view.setColorFilter(RESOURCE_ID_TITLEBAR_ICON_TINT);
	    view.setOnClickListener(listener);
	    return view;
    }
    
    private IconLayoutButton getIconLayoutButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
    	IconLayoutButton view = new IconLayoutButton(getContext());
	    view.setLayout(RESOURCE_LAYOUT_BUTTON_ICON, RESOURCE_ID_BUTTON_ICON);
	    view.setImageResource(background_resource);
		view.setColorFilter(RESOURCE_ID_TITLEBAR_ICON_TINT);
	    view.setOnClickListener(listener);
	    return view;
    }

    private IconLayoutButton getUntintedIconLayoutButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
        IconLayoutButton view = new IconLayoutButton(getContext());
        view.setLayout(RESOURCE_LAYOUT_UNTINTED_BUTTON_ICON, RESOURCE_ID_BUTTON_UNTINTED_ICON);
        view.setImageResource(background_resource);
        view.setOnClickListener(listener);
        return view;
    }
    
    private ImageButton getImageButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
    	ImageButton view = new ImageButton(getContext());
        view.setBackgroundResource(RESOURCE_ID_TITLEBAR_BUTTON_BACKGROUND);
        view.setImageResource(background_resource);  
        view.setOnClickListener(listener);
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    /**
     * removeAllViews empties the toolbar, rightFrame and any title view included, so v becomes its
     * only child.
     */
    public void setLeftView(View v){
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	removeAllViews();
		addView(v, params);
    }

    /**
     * Empties the toolbar and re-adds everything in the new order. Each removal shifts the rest
     * down, so index 0 is read each time. With children [A, B], add_to_end false gives [v, A, B]
     * and true gives [A, B, v].
     */
    public void setAdditionalLeftView(View v, boolean add_to_end)
    {
    	ArrayList<View> views = new ArrayList<View>();
    	int child_count = getChildCount();
    	if(!add_to_end) views.add(v);
    	for(int j = 0; j < child_count; j++)
    	{
    		View child;
    		// the first remaining child, since each removal shifts the rest down
    		child = getChildAt(0);
    		removeView(child);
    		views.add(child);
    	}
    	if(add_to_end) views.add(v);
    	for(View child: views)
    	{
    		addView(child);
    	}
    }

	public void hideAllLeftViews()
	{
		// Hides every direct child, including rightFrame, not only views placed by the left
		// setters.
		for(int i=0; i<getChildCount(); i++)
			getChildAt(i).setVisibility(View.GONE);
	}

	public void hideChildrenFromIndex(int index)
	{
		for(int i=1; i<getChildCount(); i++)
			getChildAt(i).setVisibility(View.GONE);
	}

	public void showAllLeftViews()
	{
		for(int i=0; i<getChildCount(); i++)
			getChildAt(i).setVisibility(View.VISIBLE);
	}

    /**
     * The first call inflates RESOURCE_ID_VIEW_RIGHT, whose root must be a LinearLayout, and adds
     * it to the toolbar. Later calls only swap the frame's contents, so v replaces all earlier
     * right views.
     */
    public void setRightView(View v){
    	//layout the frame to hold the view
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	if (rightFrame == null){
    		rightFrame = (LinearLayout)inflate(getContext(), RESOURCE_ID_VIEW_RIGHT, null);
    		rightFrame.addView(v);
    		this.addView(rightFrame, params);
    		//make sure gravity is set right
			((LayoutParams) rightFrame.getLayoutParams()).gravity = Gravity.RIGHT;
    	}
    	else{
    		rightFrame.removeAllViews();
    		rightFrame.addView(v);
    	}
    }

    public void setAdditionalRightView(Context context, View v)
    {
    	setAdditionalRightView(context, v, true);
    }
    
    /**
     * When no frame exists yet, v simply becomes the frame's first child and add_to_end does not
     * matter. Otherwise the frame is emptied and refilled in the new order, e.g. [A, B] with
     * add_to_end false becomes [v, A, B].
     */
    public void setAdditionalRightView(Context context, View v, boolean add_to_end)
    {
    	if (rightFrame == null) {
            setRightView(v);
        } else {
        	ArrayList<View> views = new ArrayList<View>();
        	int child_count = rightFrame.getChildCount();
        	if(!add_to_end) views.add(v);
        	for(int j = 0; j < child_count; j++)
        	{
        		View child;
        		// the first remaining child, since each removal shifts the rest down
        		child = rightFrame.getChildAt(0);
        		rightFrame.removeView(child);
        		views.add(child);
        	}
        	if(add_to_end) {
                views.add(v);
            }
            for(View child: views) {
                rightFrame.addView(child);
                // Each child gets fresh wrap-content params centred vertically, replacing any
                // params it had before.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                child.setLayoutParams(params);
            }
        }
    }
    
    /**
     * Falls back to the toolbar itself for views that were added directly, such as those from the
     * two-argument setRightTextButton, or when no frame has been created yet.
     */
    public void removeRightView(View v) {
    	if(rightFrame != null) {
            rightFrame.removeView(v);
        } else {
            this.removeView(v);
        }
    }
    
    /**
     * The view with the given id must be a TextView that takes the title. The listener goes on the
     * whole inflated item, which then replaces everything in rightFrame.
     */
    public View setRightTextButton(String title, int layout, int id, View.OnClickListener listener, @ColorInt int title_color)
    {
    	View item = inflate(getContext(), layout, null);
    	TextView title_view;
    	title_view = (TextView)item.findViewById(id);
    	title_view.setText(title);
    	item.setOnClickListener(listener);
    	setRightView(item);
    	return item;
    }

    public IconButton setRightIconButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
    	IconButton item;
    	item = getIconButton(background_resource, listener);
    	setRightView(item);
    	return item;
    }
    
    /**
     * Same type rule as setAdditionalRightIconButton: 0 builds a plain IconButton and any other
     * value builds an IconLayoutButton.
     */
    public IconButton setRightIconButton(@DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type)
    {
    	if(type == 0)
    	{
    		return setRightIconButton(background_resource, listener);
    	}
    	else
    	{
    		IconLayoutButton item;
    		item = getIconLayoutButton(background_resource, listener);
    		setRightView(item);
    		return item;
    	}
    }
    
    /**
     * The view with the given id must be an ImageView. The inflated item replaces everything in
     * rightFrame and takes the click listener as a whole.
     */
    public View setRightIconButton(@DrawableRes int background_resource, int layout, int id, View.OnClickListener listener, @ColorInt int color)
    {
    	View item = inflate(getContext(), layout, null);
	    ImageView view = item.findViewById(id);
	    view.setImageResource(background_resource);
    	item.setOnClickListener(listener);
    	setRightView(item);
    	return item;
    }

    /**
     * The button built here becomes the toolbar's only child, because setLeftView clears the bar
     * first.
     */
    public IconButton setLeftIconButton(@DrawableRes int background_resource, View.OnClickListener listener, @LayoutRes int type)
    {
    	if(type == 0)
    	{
    		return setLeftIconButton(background_resource, listener);
    	}
    	else
    	{
    		IconLayoutButton item;
    		item = getIconLayoutButton(background_resource, listener);
    		setLeftView(item);
    		return item;
    	}
    }
    
    public IconButton setLeftIconButton(@DrawableRes int background_resource, View.OnClickListener listener)
    {
    	IconButton item;
    	item = getIconButton(background_resource, listener);
    	setLeftView(item);
    	return item;
    }

    /**
     * Behaves the same as setLeftView: every existing child is removed and v is added with
     * wrap-content params.
     */
    public void setCenterView(View v){
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    removeAllViews();
	    addView(v, params);
    }
    
    public void setCenterView(View v, ViewGroup.LayoutParams params)
    {
    	removeAllViews();
    	addView(v, params);
    }
    
    //move this out???
    public LinearLayout rightFrame;

	private boolean allowClickThrough;

	/**
	 * Returning false reports the touch as not consumed, so the parent may pass it to views behind
	 * the bar. Child buttons still get touches first, because a ViewGroup reaches its own
	 * onTouchEvent only when no child took the event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if (allowClickThrough)
		{
			// Clicks on the bar won't ever be handled.
			// Tapping outside of the bar (e.g in Activity fullscreen) also won't be handled.
			return false;
		}
		else {
			return super.onTouchEvent(e);
		}
	}

	public boolean isAllowClickThrough() {
		return allowClickThrough;
	}

	public void setAllowClickThrough(boolean allowClickThrough) {
		this.allowClickThrough = allowClickThrough;
	}

	/**
	 * Only direct children are checked. Button extends TextView, so text buttons added straight to
	 * the toolbar change too, while views inside rightFrame or inside inflated layouts keep their
	 * font. Toolbar creates its title view only once a title is set, so call this afterwards.
	 */
	public void setToolbarTitleFont() {
		for (int i = 0; i < this.getChildCount(); ++i) {
			View nextChild = this.getChildAt(i);
			if (nextChild instanceof TextView) {
				((TextView)nextChild).setTypeface(FontService.titleRegular());
			}
		}
	}
}
