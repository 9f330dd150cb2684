/*
 * Holds the splash activity so PurchaseVerifyTask can reach it when its result arrives. The class
 * body adds no behaviour of its own.
 */
package app.listeners;

import app.purchase.PurchaseCallback;

import thiva.single.tv.Activity.SplashActivity;

public class SplashCallbackListener implements PurchaseCallback {

    public final SplashActivity activity;

    public SplashCallbackListener (SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
