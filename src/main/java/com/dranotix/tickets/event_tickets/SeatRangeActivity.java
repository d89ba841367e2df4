/*
 * Screen listing one formatted line per seat, built from section, row and seat labels passed as
 * Intent extras. All three extras must be present; otherwise the list gets no adapter. Each line
 * fills SEAT_INFO_TEMPLATE with localized labels, and the toolbar's home button closes the screen.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;

public class SeatRangeActivity extends TmxBaseActivity {

    public static final String SEC_LABEL = "presence_sdk_extra_section_label";
    public static final String ROW_LABEL = "presence_sdk_extra_row_label";
    public static final String SEATS_ARRAY = "presence_sdk_extra_seats_array";
    /**
     * Six slots: section label, section, row label, row, seat label, seat. With labels L1, L2, L3
     * and values 101, C, 5 it gives "L1 101, L2 C, L3 5".
     */
    public static final String SEAT_INFO_TEMPLATE = "%s %s, %s %s, %s %s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set ahead of super.onCreate, so lookups by id such as getToolbar can find
        // their views from that point on.
        setContentView(R.layout.tickets_activity_seat_range);
        super.onCreate(savedInstanceState);
        Intent startIntent = getIntent();
        if (startIntent != null) {
            String section = startIntent.getStringExtra(SEC_LABEL);
            String row = startIntent.getStringExtra(ROW_LABEL);
            String[] seats = startIntent.getStringArrayExtra(SEATS_ARRAY);
            if (section != null && row != null && seats != null) {
                for (int i = 0; i < seats.length; i++) {
                    // Overwrites the array taken from the Intent in place; the adapter then shows
                    // these formatted strings.
                    seats[i] = getFullDescription(section, row, seats[i]);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seats);
                ListView seatList = findViewById(R.id.tickets_seat_list);
                if (seatList != null) {
                    seatList.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_seat_range_toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String getFullDescription(String section, String row, String seat) {
        return String.format(SEAT_INFO_TEMPLATE,
                    getString(R.string.tickets_transfer_section),
                    section,
                    getString(R.string.tickets_transfer_row),
                    row,
                    getResources().getQuantityString(R.plurals.tickets_transfer_seat, 1),
                    seat);
    }
}
