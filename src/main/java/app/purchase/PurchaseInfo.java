/*
 * Holds the seven text fields of one licence record as public, mutable fields. The constructor
 * stores its arguments in the order given. The tests read purchaseCode back through
 * AppConfig.purchaseInfo.
 */
package app.purchase;

public class PurchaseInfo {
    public String purchaseCode, productName, purchaseDate, buyerName, licenseType, licenseKey, packageName;

    public PurchaseInfo(String purchaseCode, String productName, String purchaseDate, String buyerName,
                        String licenseType, String licenseKey, String packageName) {
        this.purchaseCode = purchaseCode;
        this.productName = productName;
        this.purchaseDate = purchaseDate;
        this.buyerName = buyerName;
        this.licenseType = licenseType;
        this.licenseKey = licenseKey;
        this.packageName = packageName;
    }
}
