/*
 * Loads a football game's drive data through a single loader and shows one row per drive.
 * initLoaders builds the loader, dispatchLoaders starts it, loadWithNode parses the result into
 * data, and populate flattens the quarters into one list behind a fresh adapter. While a load
 * runs, the hosting activity's spinner is shown, but only when that activity is a
 * YinzMenuActivity.
 */
package com.belravel.nba.mobile.gamestats.drive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.drive.data.Drive;
import com.belravel.nba.mobile.gamestats.drive.data.DriveStatsData;
import com.belravel.nba.mobile.gamestats.drive.data.Quarter;
import com.belravel.nba.mobile.gamestats.drive.play.Play;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.DriveActivityListDriveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The drive chart of a football game (the home's DRIVES tab): loads the game's drives by id and
 * lists every drive of every quarter in order, each with its field bar and its stats.
 */
public class DriveFragment extends LoadingSupportFragment implements LoadingSupportFragment.LoadListener {

    public static final String TAG = "DriveFragment";
    public static final String ARG_GAME_ID = "ARG_GAME_ID";

    private String gameId;
    private DataSupportLoader loader;
    private DriveStatsData data;

    private RecyclerView driveList;
    private FontTextView noContentText;

    public static DriveFragment newInstance(String gameId) {
        DriveFragment fragment = new DriveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set when the base class's setup runs.
        gameId = getArguments().getString(ARG_GAME_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.drive_fragment, container, false);
        driveList = rootView.findViewById(R.id.drive_list);
        noContentText = rootView.findViewById(R.id.no_content_text);
        driveList.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();
        // The only loader, so loadWithNode and populate ignore their loaderId.
        loader = new DataSupportLoader(0, this) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_DRIVES;
            }

            @Override
            protected String getLoadingId() {
                return gameId;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                // Always true, whether or not data is already held.
                return true;
            }
        };
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();
        loader.dispatchLoad(true);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean userRefresh) {
        super.dispatchLoadersRefresh(userRefresh);
        // Guarded because loader is only assigned in initLoaders.
        if (loader != null) {
            loader.refresh(userRefresh);
        }
    }

    @Override
    public boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    @Override
    protected void loadWithNode(int loaderId, Node rootNode) {
        // Only parses the result; views are touched later, in populate.
        data = new DriveStatsData(rootNode, gameId);
    }

    @Override
    protected void populate(int loaderId) {
        super.populate(loaderId);
        // Skipped while the fragment is detached or before the first result, since requireContext
        // and the views need an attached fragment.
        if (!isAdded() || data == null) {
            return;
        }
        // Flattened quarter by quarter, keeping each quarter's drive order.
        List<Drive> drives = new ArrayList<>();
        for (Quarter quarter : data.quarters) {
            drives.addAll(quarter.drives);
        }
        // With no drives, the message shows and the list gets an empty adapter.
        noContentText.setVisibility(drives.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on every populate means each auto-update redraws the whole list.
        driveList.setAdapter(new DriveAdapter(drives, data.homeTeam.tricode,
                ContextCompat.getColor(requireContext(), R.color.team_primary)));
    }

    @Override
    public boolean shouldAutoupdate() {
        return true;
    }

    @Override
    public void onLoadBegin() {
        FragmentActivity activity = getActivity();
        if (activity instanceof YinzMenuActivity) {
            ((YinzMenuActivity) activity).postShowSpinner();
        }
    }

    @Override
    public void onLoadComplete() {
        FragmentActivity activity = getActivity();
        if (activity instanceof YinzMenuActivity) {
            ((YinzMenuActivity) activity).postHideSpinner();
        }
    }

    /** One row (drive_activity_list_drive) per drive. */
    static class DriveAdapter extends RecyclerView.Adapter<DriveAdapter.Holder> {

        private final List<Drive> drives;
        private final String homeTricode;
        private final int homeColor;

        DriveAdapter(List<Drive> drives, String homeTricode, int homeColor) {
            this.drives = drives;
            this.homeTricode = homeTricode;
            this.homeColor = homeColor;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DriveActivityListDriveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Drive drive = drives.get(position);
            DriveActivityListDriveBinding b = holder.binding;
            // A drive counts as home only when its team equals the home tricode; home drives use
            // the team_primary color, and every other drive, including one with a null team, is
            // drawn light gray.
            boolean home = drive.team != null && drive.team.equals(homeTricode);
            b.driveActivityListDriveDriveView.setDrive(drive, home ? homeColor : Color.LTGRAY);
            b.driveActivityListDriveTeam.setText(drive.team);
            b.driveActivityListDriveTime.setText(drive.duration);
            b.driveActivityListDriveFrom.setText(drive.from);
            // The "to" spot is where the drive's last play ended; a drive with no plays shows
            // empty text.
            Play last = drive.plays.isEmpty() ? null : drive.plays.get(drive.plays.size() - 1);
            b.driveActivityListDriveTo.setText(last != null ? last.end : null);
            b.driveActivityListDriveFinalPlay.setText(drive.resultLong);
            b.driveStatRow.stat1Name.setText(R.string.drive_stat_plays);
            // The play count is simply the size of the drive's play list.
            b.driveStatRow.stat1Value.setText(String.valueOf(drive.plays.size()));
            b.driveStatRow.stat2Name.setText(R.string.drive_stat_yards);
            b.driveStatRow.stat2Value.setText(drive.yards);
            b.driveStatRow.stat3Name.setText(R.string.drive_stat_time);
            b.driveStatRow.stat3Value.setText(drive.duration);
            b.driveStatRow.stat4Name.setText(R.string.drive_stat_score);
            // The score is shown away first, for example "14 - 21".
            b.driveStatRow.stat4Value.setText(drive.awayTeam.Score + " - " + drive.homeTeam.Score);
        }

        @Override
        public int getItemCount() {
            return drives.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final DriveActivityListDriveBinding binding;

            Holder(DriveActivityListDriveBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
