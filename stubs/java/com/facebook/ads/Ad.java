// Stand-in for Facebook Audience Network (ad service, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
