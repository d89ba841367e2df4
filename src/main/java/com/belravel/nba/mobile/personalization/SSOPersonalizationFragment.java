package com.belravel.nba.mobile.personalization;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.Item;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.onboarding.EmbeddedFragmentColorChangeListener;
import com.belravel.nba.mobile.personalization.adapter.SSOPersonalizationRecyclerViewAdapter;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.LayoutSsoPersonalizationSelectionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SSOPersonalizationFragment extends YinzSupportFragment implements BelravelAccountManager.AccountRequestListener {

    /**
     * Bundle key for the parcelled Slide; newInstance writes it and onCreate reads it back.
     */
    private static final String KEY_SLIDE_ID = "sso personalization fragment slide";
    private SSOPersonalizationRecyclerViewAdapter recyclerViewAdapter;
    private Slide slide;
    /**
     * Set from the host context in onAttach(Context) and possibly replaced by the parent fragment
     * in onCreate. It is cleared in onDetach, so page changes requested after detaching are
     * dropped.
     */
    private EmbeddableFragmentListener embeddableFragmentListener;
    private Context context;
    private EmbeddedFragmentColorChangeListener embeddedFragmentColorChangeListener;
    /**
     * Chosen in onCreateView: the slide's own segment when signed in, "DEFAULT" otherwise.
     * validateAndUpload saves nothing while this is empty.
     */
    private String segment;

    /**
     * The slide is passed through the arguments bundle rather than a field, so a recreated
     * fragment reads it again in onCreate.
     */
    public static SSOPersonalizationFragment newInstance(Slide slide){
        Bundle build = new Bundle();
        build.putParcelable(KEY_SLIDE_ID, slide);
        SSOPersonalizationFragment frag = new SSOPersonalizationFragment();
        frag.setArguments(build);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof EmbeddedFragmentColorChangeListener) {
            embeddedFragmentColorChangeListener = (EmbeddedFragmentColorChangeListener) context;
        }

        if (context instanceof EmbeddableFragmentListener){
            embeddableFragmentListener = (EmbeddableFragmentListener) context;

        }
        this.context =context;

    }

    /**
     * The framework does not call this overload; onCreate does. A parent fragment that implements
     * the listener replaces one taken from the context. A null parent fails the instanceof test
     * and leaves the field unchanged.
     */
    public void onAttach(Fragment parentFragment) {
        if (parentFragment instanceof EmbeddableFragmentListener){
            embeddableFragmentListener = (EmbeddableFragmentListener) parentFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the key is absent, slide stays null, onCreateView skips loading, and the grid stays
        // empty.
        if(this.getArguments().containsKey(KEY_SLIDE_ID)){
            slide = (Slide) this.getArguments().getParcelable(KEY_SLIDE_ID);
        }
        // Runs after onAttach(Context), so a listening parent fragment takes precedence over a
        // listening activity.
        onAttach(getParentFragment());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutSsoPersonalizationSelectionBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_sso_personalization_selection,  container, false);
        binding.setSlide(slide);
        if(slide!=null) {
            binding.selectionRecyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
            binding.selectionRecyclerView.setHasFixedSize(true);
            if (slide!=null) {
                // Sign-in state picks both the segment and the data source. validateAndUpload
                // checks it again at save time to choose how to write.
                if (BelravelAccountManager.isUserAuthenticated()) {
                    segment = slide.getSegment();
                    getUserProfile(binding);
                } else {
                    segment = "DEFAULT";
                    getDeviceProfile(binding);
                }
            }
        }
        binding.selectionSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(embeddableFragmentListener!=null){
                    embeddableFragmentListener.embeddedSendToNextPage();
                }
            }
        });
        binding.selectionBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(embeddableFragmentListener!=null){
                   embeddableFragmentListener.embeddedReturnToPreviousPage();
                }
            }
        });
        binding.selectionContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only exists after a profile load has succeeded, so Continue is
                // ignored before then or after a load error.
                if (recyclerViewAdapter !=null){
                    validateAndUpload(recyclerViewAdapter.getSelectedItems());
                }
            }
        });
        if (embeddedFragmentColorChangeListener!=null) {
            embeddedFragmentColorChangeListener.changeColorTo(getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.black));
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        embeddableFragmentListener = null;
        context = null;
    }

    /**
     * Fetches the account profile for the segment on the io scheduler and handles the result on
     * the main thread. The stored value is comma-separated ids, so "12,34" pre-selects "12" and
     * "34". An error is only logged, which leaves the grid without an adapter.
     */
    private void getUserProfile(LayoutSsoPersonalizationSelectionBinding binding) {
        BelravelAccountManager.getProfileSegmentObservable(segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Profile|Error", e.toString());
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        ArrayList<String> profileValues = new ArrayList<>();
                        if (profileData.get(slide.getUserProfileKey()) != null){
                            profileValues = new ArrayList<>(Arrays.asList(profileData.get(slide.getUserProfileKey()).value.split(",")));
                        }
                        recyclerViewAdapter = new SSOPersonalizationRecyclerViewAdapter(slide, profileValues);
                        binding.selectionRecyclerView.setAdapter(recyclerViewAdapter);
                    }
                });
    }

    /**
     * Same flow as getUserProfile but reads the device profile. A null ProfileData or a missing
     * key gives an empty pre-selection instead of failing.
     */
    private void getDeviceProfile(LayoutSsoPersonalizationSelectionBinding binding) {
        BelravelAccountManager.getDeviceProfileSegmentObservable(segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Seg|Profile", e.toString());
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        ArrayList<String> profileValues = new ArrayList<>();
                        if (profileData != null && profileData.get(slide.getUserProfileKey()) != null){
                            profileValues = new ArrayList<>(Arrays.asList(profileData.get(slide.getUserProfileKey()).value.split(",")));
                        }
                        recyclerViewAdapter = new SSOPersonalizationRecyclerViewAdapter(slide, profileValues);
                        binding.selectionRecyclerView.setAdapter(recyclerViewAdapter);
                    }
                });
    }

    /**
     * A null list only shows a toast. An empty list still saves an empty value. Signed-in saves go
     * through updateProfileSegment with this fragment as listener, so onSuccess or onFailure
     * follows. Signed-out saves resolve a URL instead and do not advance the page from here.
     */
    private void validateAndUpload(List<Item> availableItems){
        if (availableItems == null){
            Toast.makeText(context, "Please Make Sure You Have Made a Valid Selection", Toast.LENGTH_SHORT).show();
        }
        else if (slide != null && !TextUtils.isEmpty(slide.getUserProfileKey()) && !TextUtils.isEmpty(segment)){
            List<String> updatedProfileValues = new ArrayList<>();
            for (Item listItem : availableItems){
                updatedProfileValues.add(listItem.getId());
            }
            // The selected ids "5" and "9" become the value "5,9".
            KeyValuePair<String> itemListKvp = new KeyValuePair<>(slide.getUserProfileKey(), listToCsv(updatedProfileValues, ','));
            if (BelravelAccountManager.isUserAuthenticated()){
                ArrayList<KeyValuePair<String>> itemListKvpArray = new ArrayList<>(Collections.singletonList(itemListKvp));
                BelravelAccountManager.updateProfileSegment(segment, itemListKvpArray, this);
            } else {
                // The "favorite_players" key uses the dedicated FAV_PLAYERS action, which takes
                // only the ids. Every other key sends its value, segment and key to
                // UPDATE_DEVICE_PROFILE.
                if (slide.getUserProfileKey().equals("favorite_players")){
                    YCUrlResolver.get().resolveUrl("yc://action/FAV_PLAYERS?ids=" + TextUtils.join(",", updatedProfileValues), getContext());
                } else {
                    YCUrlResolver.get().resolveUrl("yc://action/UPDATE_DEVICE_PROFILE?value=" + TextUtils.join(",", updatedProfileValues) + "&segment=" + segment + "&key=" + slide.getUserProfileKey(), getContext());
                }
            }
        }
    }

    /**
     * Joins the strings with no trailing delimiter. For ["a","b","c"], the loop appends "a," and
     * "b,", then the tail adds "c", giving "a,b,c". An empty list skips both steps and returns "".
     */
    String listToCsv(List<String> arr, char delimiter){

        StringBuilder b = new StringBuilder();

        for (int i = 0; i< arr.size()-1; i++){
            b.append(arr.get(i)).append(delimiter);
        }
        if(arr.size()>0){
            b.append(arr.get(arr.size()-1));
        }
        return b.toString();

    }

    /**
     * The request type is ignored; any successful account request from this fragment advances to
     * the next page.
     */
    @Override
    public void onSuccess(AccountRequestType reqType, Object data) {
        if (embeddableFragmentListener != null){
            embeddableFragmentListener.embeddedSendToNextPage();
        }
    }

    @Override
    public void onFailure(AccountRequestType reqType, int errorCode, SSOErrorResponse errorResponse) {
        // On failure the user stays on this page with the selection intact, so pressing Continue
        // again retries.
        Toast.makeText(context, "Error Sending to Server", Toast.LENGTH_SHORT).show();
    }
}
