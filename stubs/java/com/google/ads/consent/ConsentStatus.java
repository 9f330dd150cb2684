// Stand-in for Google's consent SDK (ad service, not rebuilt).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, PERSONALIZED
}
