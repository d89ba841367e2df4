// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK): the key
// under which an ad request carries AdMob's extras (such as "npa").
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
