// Stand-in for AdMob's adapter class (ad service, not rebuilt): only its name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
