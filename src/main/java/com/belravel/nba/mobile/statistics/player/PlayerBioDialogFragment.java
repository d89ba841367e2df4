/*
 * Shows a player's biography in a dialog. newInstance puts the text into the fragment's arguments,
 * and onCreateView reads it back, inflates the dialog layout, sets a fixed title and renders the
 * text as HTML. Because the text travels in the arguments, it is still there when the system
 * recreates the fragment.
 */
package com.belravel.nba.mobile.statistics.player;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.PlayerBioDialogBinding;

/**
 * A dialog with a player's full biography (the "view more" of the player screen and cards). The
 * biography may hold HTML markup.
 */
public class PlayerBioDialogFragment extends DialogFragment {

	/**
	 * Key under which newInstance stores the biography and onCreateView reads it.
	 */
	private static final String ARG_BIO = "player bio dialog bio";

	/**
	 * Build the dialog through this factory rather than the constructor, so the biography sits in
	 * the arguments that survive recreation.
	 */
	public static PlayerBioDialogFragment newInstance(String bio) {
		PlayerBioDialogFragment fragment = new PlayerBioDialogFragment();
		Bundle args = new Bundle();
		args.putString(ARG_BIO, bio);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		PlayerBioDialogBinding binding = PlayerBioDialogBinding.inflate(inflater, container, false);
		// No arguments, or no stored value, gives an empty string, so fromHtml always gets text
		// and the dialog shows only its title.
		String bio = getArguments() != null ? getArguments().getString(ARG_BIO, "") : "";
		binding.bioTitle.setText(R.string.card_player_bio);
		binding.bioContent.setText(Html.fromHtml(bio, Html.FROM_HTML_MODE_LEGACY));
		return binding.getRoot();
	}
}
