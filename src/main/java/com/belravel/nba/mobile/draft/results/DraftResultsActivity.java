/*
 * Shows a filterable list of draft picks loaded through LoadingActivity. loadWithNode parses the
 * loaded node into DraftResultsData, and populate then builds the filter option lists from its
 * team, position and college sets, applies the four current selections and hands the rows to the
 * adapter. The four filter buttons stay disabled until the first populate. Tapping one opens a
 * ListSelectionPopup, and onPopupListItemSelected writes the choice back, relabels the buttons and
 * reruns populate on the UI thread. Tapping a pick row opens PickAnalysisActivity with the pick
 * id, and images from ImageCache go into the row view tagged with that pick's id.
 */
package com.belravel.nba.mobile.draft.results;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ListSelectionPopup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.draft.analysis.PickAnalysisActivity;
import com.belravel.nba.mobile.draft.results.data.DraftResultsData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.draft.results.list.DraftResultsAdapter;
import com.belravel.nba.mobile.draft.results.list.DraftResultsRow;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public class DraftResultsActivity extends LoadingActivity implements AdapterView.OnItemClickListener, View.OnClickListener, ListSelectionPopup.ListSelectionPopupListener, ImageCache.ImageCacheListener {

    private final static String URL_SUBMIT = "/Draft/Rate";

    private DraftResultsData data;
    private ListView list;

    private DraftResultsAdapter listAdapter;
    private TextView             roundButton, teamButton, posButton, collegeButton;
    private ImageView            sponsorView;

    private String       selectedTeam, selectedPos, selectedRound, selectedCollege;
    private boolean      first_time, sponsor;
    private String       sponsor_image;
    private ArrayList<String> teams, positions, colleges;
    private ArrayList<String> teamsSelLabels, positionsSelLabels, collegesSelLabels;
    /**
     * Round values and button labels are parallel lists: getSelectedLabel maps index i of rounds
     * to index i of roundsSelLabels, so both must keep the same order and length, with "ALL" at
     * index 0 showing the plain ROUND caption.
     */
    private final ArrayList<String> rounds          = new ArrayList<>(Arrays.asList("ALL", "1", "2", "3", "4", "5", "6", "7"));
    private final ArrayList<String> roundsSelLabels = new ArrayList<>(Arrays.asList("ROUND", "RND 1", "RND 2", "RND 3", "RND 4", "RND 5", "RND 6", "RND7"));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sponsor flag and image URI are read first, and setDraftSponsor depends on both.
        Node configNode = ConfigLoader.retrieveConfig("draft_config");
        sponsor = configNode.getBooleanChildWithName("Sponsor");
        sponsor_image = configNode.getTextForChild("SponsorImage");

        super.onCreate(savedInstanceState);
        // first_time lets populate apply the feed's default team and round only on the first
        // populate after creation.
        first_time = true;
    }

    protected void populateTitlebar() {
        // Keeps any title already set and otherwise falls back to the upper-cased draft title
        // string.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.draft_title_text).toUpperCase(Locale.US);
        }
        
        super.populateTitlebar();
    }

    protected void populateViews() {

        setContentView(R.layout.draft_results_activity);

        roundButton = (TextView) this.findViewById(R.id.draft_results_filter_round);
        teamButton = (TextView) this.findViewById(R.id.draft_results_filter_team);
        posButton = (TextView) this.findViewById(R.id.draft_results_filter_position);
        collegeButton = (TextView) this.findViewById(R.id.draft_results_filter_college);
        // Buttons stay disabled until populate has built the option lists, because onClick passes
        // those lists to the popup and they are still null before then.
        roundButton.setEnabled(false);
        teamButton.setEnabled(false);
        posButton.setEnabled(false);
        collegeButton.setEnabled(false);

        sponsorView = (ImageView) this.findViewById(R.id.draft_sponsor_image);

        roundButton.setOnClickListener(this);
        teamButton.setOnClickListener(this);
        posButton.setOnClickListener(this);
        collegeButton.setOnClickListener(this);

        // When Config.isNHLApp() is true the whole filter bar is hidden, though the selections
        // below still default to ALL.
        if ( Config.isNHLApp() )
            format.setViewVisibility(this, R.id.draft_results_filter_bar, View.GONE);

        // The adapter starts empty, and populate replaces its items each time data or a filter
        // changes.
        listAdapter = new DraftResultsAdapter(this, mainHandler, new ArrayList<>(), this);

        list = (ListView) this.findViewById(R.id.list);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);

        // initial default is all
        selectedTeam = "ALL";
        selectedPos = "ALL";
        selectedRound = "ALL";
        selectedCollege = "ALL";

        // Buttons show generic captions at first, because setFilterButtons needs the option lists
        // that only populate creates.
        initFilterButtons();
        setDraftSponsor();
    }

    private void setDraftSponsor(){
        if (sponsor) {
            try {
                // BitmapFactory.decodeStream returns null for data it cannot decode, in which case
                // the sponsor view is left untouched.
                Bitmap sponsorImage = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(sponsor_image)));
                if (sponsorImage != null) {
                    // Scales to the full display width and keeps the aspect ratio, multiplying
                    // before the integer division: a 600x100 image on a 1080-wide display becomes
                    // 1080x180 (1080*100/600).
                    Bitmap scaledImage = Bitmap.createScaledBitmap(sponsorImage, BaseConfig.DISPLAY_WIDTH, BaseConfig.DISPLAY_WIDTH * sponsorImage.getHeight() / sponsorImage.getWidth(), true);
                    if (scaledImage != null) {
                        sponsorView.setImageBitmap(scaledImage);
                        sponsorView.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (FileNotFoundException e) {
                // A missing sponsor file only logs the trace, and the sponsor view keeps the
                // visibility it has in the layout.
                e.printStackTrace();
            }
        }
    }

    protected void populate() {
        // Option lists are rebuilt on every populate, sorted, with ALL prepended so that index 0
        // always means no filter.
        teams = arrayListFromSet(data.teamSet);
        teams.add(0, "ALL");

        positions = arrayListFromSet(data.posSet);
        positions.add(0, "ALL");

        colleges = arrayListFromSet(data.collegeSet);
        colleges.add(0, "ALL");

        // Label lists use the same sorted sets, so index i matches the option lists, but index 0
        // holds the caption shown while ALL is selected; for example teams [ALL, BOS, CHI] pairs
        // with [TEAM, BOS, CHI].
        teamsSelLabels = arrayListFromSet(data.teamSet);
        teamsSelLabels.add(0, "TEAM");

        positionsSelLabels = arrayListFromSet(data.posSet);
        positionsSelLabels.add(0, "POSITION");

        collegesSelLabels = arrayListFromSet(data.collegeSet);
        collegesSelLabels.add(0, "COLLEGE");

        if (data.defaultTeam.length() > 0) {
            // use default team only at startup
            if (first_time) {
                selectedTeam = data.defaultTeam;
                setFilterButtons();
            }
        }

        if (data.defaultRound.length() > 0) {
            // The default round is applied only if it is one of the values in rounds, that is
            // "ALL" or "1" to "7".
            if (first_time && rounds.contains(data.defaultRound)) {
                // use default round only at startup
                selectedRound = data.defaultRound;
                setFilterButtons();
            }
        }
        // Cleared after the first pass so that later refreshes and filter changes don't reset the
        // user's choices to the feed defaults.
        first_time = false;

        // Every pick is wrapped in a row, and filterPicks then drops the rows that don't match and
        // inserts round headers.
        ArrayList<DraftResultsRow> items = new ArrayList<DraftResultsRow>();

        for (Pick d : data) {
            items.add(new DraftResultsRow(d));
        }

        items = filterPicks(items);
        DLog.v("selected team: " + selectedTeam);
        listAdapter.setItems(items);
        // invalidateViews forces the visible rows to redraw with the new items.
        list.invalidateViews();

        // Enabled only now, after the option lists exist, so that onClick never hands a null list
        // to the popup.
        roundButton.setEnabled(true);
        teamButton.setEnabled(true);
        posButton.setEnabled(true);
        collegeButton.setEnabled(true);
    }

    /**
     * Copies the set into a new list and sorts it in natural string order, so the popup order
     * doesn't depend on HashSet iteration order.
     */
    private ArrayList<String> arrayListFromSet(HashSet<String> set) {

        ArrayList<String> ret = new ArrayList<String>();
        for (String string : set) {
            ret.add(string);
        }
        Collections.sort(ret);
        return ret;
    }

    /**
     * Works in two passes. The first keeps picks that match all four selections, where ALL matches
     * anything. The second walks the kept picks and adds a "ROUND n" header row each time the
     * round value differs from the previous one.
     */
    private ArrayList<DraftResultsRow> filterPicks(ArrayList<DraftResultsRow> input) {

        ArrayList<DraftResultsRow> filtered = new ArrayList<>();
        ArrayList<DraftResultsRow> ret = new ArrayList<>();

        for (DraftResultsRow dr : input) {
            if (
                    (!selectedRound.equals("ALL") && !dr.pick.round.equals(selectedRound))
                            || (!selectedTeam.equals("ALL") && !dr.pick.tricode.equals(selectedTeam))
                            || !(selectedPos.equals("ALL") || dr.pick.position.equals(selectedPos))
                            || (!selectedCollege.equals("ALL") && !dr.pick.college.equals(selectedCollege))
                    )
                continue;
            filtered.add(dr);
        }

        // Starting at "0" gives the first pick a header unless its round is empty or "0". Headers
        // follow changes in sequence, so rounds 1,1,2 yield ROUND 1, pick, pick, ROUND 2, pick,
        // and picks must arrive grouped by round to get one header per round.
        String previous = "0";

        for (DraftResultsRow dr : filtered) {
            if (dr.pick.round.length() > 0 && !dr.pick.round.equals(previous)) {
                previous = dr.pick.round;
                ret.add(new DraftResultsRow("ROUND " + dr.pick.round));
            } 
            
            ret.add(new DraftResultsRow(dr.pick));
        }

        return ret;
    }

    private void initFilterButtons() {

        roundButton.setText("ROUND");
        teamButton.setText("TEAM");
        posButton.setText("POSITION");
        collegeButton.setText("COLLEGE");
    }

    private void setFilterButtons() {

        roundButton.setText(getSelectedLabel(selectedRound, rounds, roundsSelLabels));
        teamButton.setText(getSelectedLabel(selectedTeam, teams, teamsSelLabels));
        posButton.setText(getSelectedLabel(selectedPos, positions, positionsSelLabels));
        collegeButton.setText(getSelectedLabel(selectedCollege, colleges, collegesSelLabels));
    }

    /**
     * Finds the selected value's index in selections and returns the label at that index in
     * options, or an empty string if the value is absent or options is too short; for example
     * round "3" is index 3 and gives "RND 3", and "ALL" gives "ROUND".
     */
    private String getSelectedLabel(String selected, ArrayList<String> selections, ArrayList<String> options) {
        
        int i = selections.indexOf(selected);
        
        if ((i == -1) || (i > options.size() - 1)) {
            return "";
        }

        return options.get(i);
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Only PICKED rows open the analysis screen; header rows and other row types reach default
        // and do nothing.
        DraftResultsRow dr = listAdapter.itemAtIndex(position);
        switch (dr.type) {
            case PICKED: {
                Intent intent = new Intent(this, PickAnalysisActivity.class);
                intent.putExtra("YinzMenuActivity id param", dr.pick.id);
                startActivity(intent);
            }
            default: {
                break;
            }
        }
    }

    public void onClick(View v) {

        if (v.equals(roundButton)) {
            // Each popup receives its own button as context, which onPopupListItemSelected uses to
            // tell which filter answered; the index of the current selection is passed along with
            // it.
            ListSelectionPopup.popupList(this, rounds, null, rounds.indexOf(selectedRound), this, roundButton);
        }
        else if (v.equals(teamButton)) {
            ListSelectionPopup.popupList(this, teams, null, teams.indexOf(selectedTeam), this, teamButton);
        }
        else if (v.equals(posButton)) {
            ListSelectionPopup.popupList(this, positions, null, positions.indexOf(selectedPos), this, posButton);
        }
        else if (v.equals(collegeButton)) {
            ListSelectionPopup.popupList(this, colleges, null, colleges.indexOf(selectedCollege), this, collegeButton);
        }
        // super.onClick runs for every click, so clicks the base class handles still reach it.
        super.onClick(v);
    }

    @Override
    protected int getLoadingPath() { 
        return R.string.LOADING_PATH_DRAFT_RESULTS;
    }

    @Override
    protected void loadWithNode(Node n) {
        // Only parses here; populate reads this field later to build the options and rows.
        data = new DraftResultsData(n);
    }

    public void onPopupListItemSelected(Object listItem, Object context) {
        // context is the button that onClick passed to popupList, so comparing it against each
        // button picks which selection to update.
        TextView tv = (TextView) context;
        DLog.v("which filter has returned: " + tv);
        String sel = (String) listItem;
        if (tv.equals(roundButton)) {
            selectedRound = sel;
        }
        else if (tv.equals(teamButton)) {
            selectedTeam = sel;
        }
        else if (tv.equals(posButton)) {
            selectedPos = sel;
        }
        else if (tv.equals(collegeButton)) {
            selectedCollege = sel;
        }
        // Labels are updated before populate, and populate refilters from the full data set rather
        // than from the rows currently shown.
        runOnUiThread(new Runnable() {

            public void run() {
                setFilterButtons();
                populate();
            }
        });
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_draft_list;
    }

    /**
     * ref is the Pick the image was requested for, and rows carry the pick id as their tag; if
     * that row is no longer in the list, findViewWithTag returns null and the image is dropped.
     */
    public void onImageRetreived(String source, Bitmap value, Object ref) {
        Pick p = (Pick) ref;
        View v = list.findViewWithTag(p.id);

        if ((v != null) && (value != null)) {
            ImageView imageView = format.formatImageView(v, R.id.draft_pick_list_item_logo, value);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldAutoupdate() { 
        return true;
    }

    @Override
    protected boolean usesRefreshButton() { 
        return true;
    }
}
