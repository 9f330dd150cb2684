/*
 * Declares no methods; SplashActivity.AppDetailsHandler implements it and is handed to
 * PurchaseCheckTask.
 */
package app.purchase;

public interface AppDetailsListener {
}
