package com.belravel.nba.mobile.depth;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.belravel.nba.mobileapp.R;

public class PageControl extends View {

	public enum Style { Round, Oblong }
	
 private Handler handler;
 
 // the number of dots to display
 private int n_dots;
 
 // the selected index
 private int selected;
 
 /*  - - - - - - - - - - - -  
  * - - - Dot graphics - - -
  */
 private Bitmap dot;
 private Bitmap dot_selected;
 
 private Paint paint;
 
 public PageControl(Context context) {
  super(context);
  init();
 }

 public PageControl(Context context, AttributeSet attrs) {
  super(context, attrs);
  init();
 }

 public PageControl(Context context, AttributeSet attrs, int defStyle) {
  super(context, attrs, defStyle);
  init();
 }

 private void init() {
  
  n_dots = 0;
  selected = 0;
  // The handler is bound to the thread that builds the view; updates post through it so they run
  // there.
  handler = new Handler();
  
  paint = new Paint();
  
  setDotStyle(Style.Round);
 }
 
 /**
  * Select which coloring to use for the dots.
  * 
  * Each style maps to a set of drawable resources.
  */
 @Deprecated
 public void setDotStyle(Style style) {
	 
   Resources res = getContext().getResources();
   
   // Both styles currently load the same two drawables.
   if(style == Style.Round) {
	   dot = BitmapFactory.decodeResource(res, R.drawable.secondary_bar_dot);
	   dot_selected = BitmapFactory.decodeResource(res, R.drawable.secondary_bar_dot_sel);   
   } else {
	   dot = BitmapFactory.decodeResource(res, R.drawable.secondary_bar_dot);
       dot_selected = BitmapFactory.decodeResource(res, R.drawable.secondary_bar_dot_sel);
   }
 }
 
 /**
  * Set the selected index. Out-of-range indices select the first dot.
  */
 public void setSelected(final int index) {
  
  if(index != selected) {
   
   // An index outside 0..n_dots-1 falls back to 0; with zero dots every index becomes 0.
   selected = (index >= 0 && index < n_dots) ? index : 0;
   handler.post(new Runnable() { public void run() { invalidate();} });
  }
 }
 
 public void setNumberOfDots(final int n) {
  
  // Changing the count does not clamp selected, so it can end up past the last dot and no dot is
  // drawn selected.
  if(n != n_dots) {
   
   // if the current number of dots is negative, go to zero if you
   // try to add any dots (interpreted as "finding invalid size").
   if(n_dots < 0 )
    n_dots = 0;
   
   n_dots = n;
   handler.post(new Runnable() { public void run() { 
    requestLayout();
    invalidate(); 
   } });
  }
 }
 
 /* (non-Javadoc)
  * @see android.view.View#onMeasure(int, int)
  */
 @Override
 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  
  // always have at least one dot
  int dots_width = Math.max(1, n_dots);
  
  // Width is one dot per page, with at least one, e.g. 4 dots of 10 px give 40 px; height is one
  // dot.
  super.setMeasuredDimension(dot.getWidth()*dots_width, dot.getHeight());
 }

 @Override
 public void onDraw(Canvas canvas) {
  
  super.onDraw(canvas);
  
  
  float dot_width = (float)dot.getWidth();
  
  for(int i = 0; i < n_dots; ++i) {
   if(selected == i) {
    // Dots are drawn edge to edge, dot i starting at x = i × dot width.
    canvas.drawBitmap(dot_selected, i*dot_width, 0.0f, paint);
   }
   else {
    canvas.drawBitmap(dot, i*dot_width, 0.0f, paint);
   }
  }
 }
}
