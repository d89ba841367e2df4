package com.belravel.common.android.fragment.support;

import com.belravel.common.android.fragment.LoadingSupportFragment;

/**
 * The support-library loading fragment, as LoadingSupportFragment. Its LoadListener is a
 * LoadingSupportFragment.LoadListener, so a screen implementing either is told when the loading
 * fragments it hosts start and finish loading.
 */
public abstract class SupportLoadingFragment extends LoadingSupportFragment {

    /** A screen told when its fragments start and finish loading (to show a spinner). */
    public interface LoadListener extends LoadingSupportFragment.LoadListener {
    }
}
