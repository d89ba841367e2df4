/*
 * Shows a website in a bottom sheet on the current activity and returns null instead of an intent.
 * If an existing sheet tagged CardsBottomSheet or WebBottomSheet asks to be dismissed on
 * navigation, it is closed first. The new WebBottomSheetFragment receives the link rewritten from
 * MODAL_WEBSITE to WEBSITE plus the raw query values. Nothing happens unless the context is an
 * AppCompatActivity.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.fragment.ModalCallBack;
import com.belravel.nba.mobile.home.fragment.WebBottomSheetFragment;

public class ModalWebResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // These locals are read straight from the query and hide the inherited fields of the same
        // names.
        String path = ycUrl.getQueryParameter("path");
        String majorResource = ycUrl.getQueryParameter("majorResource");
        String minorResource = ycUrl.getQueryParameter("minorResource");
        String title = ycUrl.getQueryParameter("title");
        // equalsIgnoreCase accepts "true" in any case; any other value means false.
        boolean dismissOnNavigation = ycUrl.getQueryParameter("dismissOnNavigation").equalsIgnoreCase("true");

        Log.d("MODAL_WEBSITE", "resolve() called with: ycUrl = [" + ycUrl.toStringUrl() + "]");

        if (context instanceof AppCompatActivity) {
            FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
            // The cards sheet is looked up first; the web sheet is checked only when none is
            // found.
            Fragment fragment = fragmentManager.findFragmentByTag("CardsBottomSheet");
            if (fragment == null) {
                fragment = fragmentManager.findFragmentByTag("WebBottomSheet");
            }

            // Only a fragment implementing ModalCallBack that reports getDismissOnNavigation is
            // dismissed; others stay open.
            if (fragment instanceof ModalCallBack && ((ModalCallBack) fragment).getDismissOnNavigation()) {
                ((BottomSheetDialogFragment)fragment).dismiss();
            }

            YCUrl updatedUrl = new YCUrl(ycUrl.toStringUrl().replaceFirst("MODAL_WEBSITE", "WEBSITE"));

            Log.d("MODAL_WEBSITE", "resolve() called with: ycUrl = [" + ycUrl.toStringUrl() + "], updated yc url - ["+ updatedUrl.toStringUrl() + "]");

            BottomSheetDialogFragment webBottomSheetFragment = WebBottomSheetFragment.newInstance(path, updatedUrl, majorResource, minorResource, title, dismissOnNavigation);
            // The WebBottomSheet tag lets the lookup above find this sheet on the next call.
            webBottomSheetFragment.show(fragmentManager, "WebBottomSheet");
        }



        // Null whether or not a sheet was shown.
        return null;
    }

    @Override
    public String[] getFeatures() {
        return new String[] {"MODAL_WEBSITE"};
    }
}
