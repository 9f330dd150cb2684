// Stand-in for Google's consent SDK (ad service, not rebuilt): no consent is given unless status is set.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static ConsentStatus status = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public ConsentStatus getConsentStatus() {
        return status;
    }
}
