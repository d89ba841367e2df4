/*
 * Shows "page X of Y" with left and right chevrons for a ViewPager. The inflated layout supplies
 * the buttons and text, and setViewPager then attaches this view's page listener and a caller's
 * listener. A chevron click moves mPosition and calls setCurrentItem. The page listener then
 * updates mPosition, the text and the button states, so swipes and clicks keep the same state.
 * setViewPager must run before any chevron is clicked, because clicks use viewPager.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;

public class TmxPageNavigationView extends ConstraintLayout implements View.OnClickListener{

    private ViewPager viewPager;
    private ImageButton leftChevronButton;
    private ImageButton rightChevronButton;
    private TextView xOfYTextView;

    /**
     * The current page index. Clicks change it, and the page listener also writes it.
     */
    private int mPosition;
    /**
     * Read once from the adapter in setViewPager. It stays 0 when the adapter is null, and later
     * adapter changes are not picked up.
     */
    private int totalPages;

    private final ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener(){

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mPosition = position;
            updateText(position);
            enableButtons(position);
        }
    };


    public TmxPageNavigationView(Context context) {
        this(context, null);
    }

    public TmxPageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmxPageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.tickets_page_navigation, this, true);
        leftChevronButton = findViewById(R.id.left_chevron_btn);
        rightChevronButton = findViewById(R.id.right_chevron_btn);
        xOfYTextView = findViewById(R.id.xOfyText);
    }


    /**
     * Listener for click of nav buttons.
     *
     * @param v The view that is clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_chevron_btn) {
            mPosition--;
        } else if (v.getId() == R.id.right_chevron_btn) {
            mPosition++;
        }
        // The index is not bounds-checked here. It stays in range only because enableButtons
        // removes the listener at the first and last page.
        pageChanged(mPosition);
    }

    public void setViewPager(ViewPager viewPager, int initialpos, ViewPager.SimpleOnPageChangeListener pageChangeListener){
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(simpleOnPageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        rightChevronButton.setOnClickListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            totalPages = adapter.getCount();
        }

        // The text is set directly here instead of relying on the page listener for the initial
        // page.
        updateText(initialpos);
        pageChanged(initialpos);
    }

    private void pageChanged(int newPosition){
        mPosition = newPosition;
        viewPager.setCurrentItem(newPosition);
        enableButtons(newPosition);
    }

    private void updateText(int position){
        // The position is shown 1-based. With position 0 and 5 pages, the resource is formatted
        // with 1 and 5.
        String currentPage = getResources().getString(R.string.tickets_ticket_number, position + 1, totalPages);
        xOfYTextView.setText(currentPage);
        xOfYTextView.announceForAccessibility(currentPage);
    }

    private void enableButtons(int position){
        // Each button's click listener is attached or removed together with its enabled state.
        if (position <= 0) {
            leftChevronButton.setEnabled(false);
            leftChevronButton.setOnClickListener(null);
        } else {
            leftChevronButton.setEnabled(true);
            leftChevronButton.setOnClickListener(this);
        }
        // With 5 pages, position 4 disables the right chevron.
        if (position == totalPages - 1) {
            rightChevronButton.setEnabled(false);
            rightChevronButton.setOnClickListener(null);
        } else {
            rightChevronButton.setEnabled(true);
            rightChevronButton.setOnClickListener(this);
        }
    }

    public View getPageNavigationView(){
        return findViewById(R.id.tickets_page_navigation_view_layout);
    }
}
