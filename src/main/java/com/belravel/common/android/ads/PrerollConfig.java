package com.belravel.common.android.ads;

import java.util.Map;

/**
 * How often video prerolls play: an ad every channel_interval videos (default_interval when a
 * channel has none), none in the first initial_grace_period videos, counting across sessions
 * when persist_counter is set; dfp says they come from DFP ad unit ad_unit_id of size.
 */
public class PrerollConfig {

    public boolean dfp;
    public String ad_unit_id;
    public String size;
    public Map<String, Integer> channel_interval;
    public int default_interval;
    public int initial_grace_period;
    public boolean persist_counter;

    public PrerollConfig() {
    }
}
