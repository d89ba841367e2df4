package com.belravel.common.android.onboarding;

/** Work to run when an onboarding page action has finished (move to the next page). */
public interface Action0 {
    void call();
}
