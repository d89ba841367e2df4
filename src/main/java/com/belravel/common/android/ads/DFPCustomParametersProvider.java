package com.belravel.common.android.ads;

import java.util.Map;

/**
 * A screen that adds its own targeting parameters to the DFP ad requests made for it.
 */
public interface DFPCustomParametersProvider {

    Map<String, String> getDFPOverrideParameters();
}
