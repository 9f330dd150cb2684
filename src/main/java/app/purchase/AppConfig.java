/*
 * Process-wide mutable settings held in static fields. These include the endpoint URLs, values
 * copied from the app-details response by PurchaseCheckTask, the verified purchase details, and
 * the interstitial counter and intervals read by AdManager.
 */
package app.purchase;

import java.io.Serializable;

public class AppConfig implements Serializable {
    /* set PurchaseInfo */
    public static PurchaseInfo purchaseInfo;

    /**
     * Selects ThemeDialog2 instead of ThemeDialog for the invalid-key dialog.
     */
    public static boolean isLargeScreen = false;

    /* set APP API URL */
    public static String speedApiFile = "speed_api.php";
    public static String speedApiUrl = "https://api.example/app/" + speedApiFile;
    /**
     * Both URLs are concatenated once at class initialization, so assigning speedApiFile later
     * does not change either URL.
     */
    public static String licenseUrl = "https://license.example/envato-purchase/" + speedApiFile;

    /* set other information */
    public static String purchaseCode = "";
    /**
     * Sent as key_id by PurchaseVerifyTask; it stays empty until the app-details response fills
     * it.
     */
    public static String licenseKey = "";

    /* set returned details AdId */
    public static Boolean bannerAdEnabled = true;
    /**
     * These defaults apply until the app-details response overwrites them. With both interstitial
     * flags true, AdMob is used and Facebook is ignored.
     */
    public static Boolean interstitialAdEnabled = true;
    public static Boolean facebookBannerEnabled = true;
    public static Boolean facebookInterstitialEnabled = true;
    public static String bannerAdId = "";
    public static String interstitialAdId = "";
    public static String facebookBannerAdId = "";
    public static String facebookInterstitialAdId = "";
    /**
     * Unlike the other strings, this is null until the app-details response sets it.
     */
    public static String publisherId;
    public static String videoType = "";
    public static String liveUrl = "";
    public static String facebookUrl = "";
    public static String twitterUrl = "";
    public static String instagramUrl = "";
    public static String youtubeUrl = "";
    public static String company = "";
    public static String email = "";
    public static String website = "";
    public static String contact = "";
    public static String description = "";

    /* ads counting and clicking on ads interval */
    public static int interstitialClickInterval = 5;
    public static int facebookInterstitialClickInterval = 5;
    /**
     * One counter is shared by both ad networks and is only ever incremented, so it persists
     * across screens for the life of the process.
     */
    public static int adClickCounter = 0;

}
