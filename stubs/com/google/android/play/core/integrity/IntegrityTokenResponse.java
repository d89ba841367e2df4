// Stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse (Play Integrity API).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
