/*
 * Shows personalization slides in fragments, taking them from the account manager's stored
 * personalizations. The intent picks a personalization by id, or the first stored one when no id
 * is given, and may pick a single slide by id. With a slide id only that slide is shown; otherwise
 * the first slide is shown and each next-page callback follows that slide's next-slide name. When
 * there is no next slide, the first callback only sets a flag and the second finishes the
 * activity. If no slide could be launched, an error dialog finishes the activity when OK is
 * pressed.
 */
package com.belravel.nba.mobile.personalization.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.Personalization;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.personalization.SSOPersonalizationFragment;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class PersonalizationWrapperActivity extends YinzMenuActivity implements EmbeddableFragmentListener {

    /**
     * A fresh view id for the full-size FrameLayout built in onCreate; generated per instance, so
     * it cannot clash with ids from layout resources.
     */
    private final int fragmentContainer = View.generateViewId();

    private static final String PERSONALIZATION_ID = "Personalization Wrapper Activity Personalization ID";
    private static final String SLIDE_ID = "Personalization Wrapper Activity Slide ID";

    private Slide currentSlide;

    private Personalization currentPersonalization;

    /**
     * True means next-page callbacks walk the slide chain; cleared when the intent names a single
     * slide.
     */
    private boolean showAll = true;

    /**
     * Set by the first next-page callback that finds no further slide, so the second such callback
     * finishes.
     */
    private boolean isLast = false;

    public static Intent buildIntent(Context context, String personalizationId, String slideId) {
        Intent intent = new Intent(context, PersonalizationWrapperActivity.class);
        intent.putExtra(PERSONALIZATION_ID, personalizationId);
        intent.putExtra(SLIDE_ID, slideId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar is hidden so the slide fragment takes the whole screen.
        titlebar.setVisibility(View.GONE);

        // Set up a full-size FrameLayout as the content view
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(params);
        frameLayout.setId(fragmentContainer);

        this.setContentView(frameLayout);

        // Set only where a slide fragment is actually launched; every other path ends in the error
        // dialog.
        boolean success = false;

        String personalizationId = getIntent().getStringExtra(PERSONALIZATION_ID);
        String slideId = getIntent().getStringExtra(SLIDE_ID);

        ArrayList<Personalization> personalizations = BelravelAccountManager.getPersonalizations();
        if (personalizations == null || personalizations.isEmpty()) {
            success = false;
        } else {
            // Every personalization with a matching id is handled, and so is every slide with a
            // matching id, so duplicates launch more than once. A matching personalization whose
            // slides are null, or a slide id with no match, leaves success false.
            if(!TextUtils.isEmpty(personalizationId)) {
                for (Personalization p : BelravelAccountManager.getPersonalizations()) {
                    if (p.getId().equals(personalizationId)) {
                        if (p.getSlides() != null){
                            currentPersonalization = p;
                            if(!TextUtils.isEmpty(slideId)) {
                                // just load that one slide
                                showAll = false;
                                for (Slide s : p.getSlides()) {
                                    if (s.getId().equals(slideId)) {
                                        success = true;
                                        currentSlide = s;
                                        launchSlideFragment();
                                    }
                                }
                            } else {
                                success = true;
                                currentSlide = p.getFirstSlide();
                                launchSlideFragment();
                            }
                        }
                    }
                }
            } else {
                // just load the first one
                Personalization p = BelravelAccountManager.getPersonalizations().get(0);
                // With no personalization id, the first stored one is used with the same slide
                // selection as above; the empty-list case was handled earlier, so get(0) has an
                // element.
                if (p.getSlides() != null){
                    currentPersonalization = p;
                    if(!TextUtils.isEmpty(slideId)) {
                        // just load that one slide
                        showAll = false;
                        for (Slide s : p.getSlides()) {
                            if (s.getId().equals(slideId)) {
                                success = true;
                                currentSlide = s;
                                launchSlideFragment();
                            }
                        }
                    } else {
                        success = true;
                        currentSlide = p.getFirstSlide();
                        launchSlideFragment();
                    }
                }
            }
        }

        // The dialog is the only way out of this state; the activity finishes only when OK is
        // pressed.
        if(!success) {
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("Content not found, please try again later")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PersonalizationWrapperActivity.this.finish();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    private void launchSlideFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each slide's replace goes on the back stack, so pressing back reverses the latest slide
        // change.
        ft.addToBackStack(null);
        ft.replace(R.id.sso_wrapper_container, SSOPersonalizationFragment.newInstance(currentSlide)).commit();
    }

    @Override
    public void embeddedSendToNextPage() {
        // The next slide is found by name through getSlideByName; a name with no matching slide is
        // treated the same as the end of the chain.
        if(showAll && currentSlide.getNextSlide() != null &&
                currentPersonalization.getSlideByName(currentSlide.getNextSlide()) != null) {
                currentSlide = currentPersonalization.getSlideByName(currentSlide.getNextSlide());
                launchSlideFragment();
        } else {
            // For example, on the last slide the first call sets isLast and returns, and a second
            // call finishes; isLast is never cleared afterwards.
            if(isLast){
                finish();
            } else {
                isLast = true;
            }
        }
    }

    @Override
    public void embeddedReturnToPreviousPage() {
        // Going back from any slide closes the whole activity rather than returning to the
        // previous slide.
        finish();
    }
}
