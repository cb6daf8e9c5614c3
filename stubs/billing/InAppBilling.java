// Stands in for in-app billing (Google Play): a purchase answers unpaid unless a test's own call to setPaid lets it through.
package billing;

/**
 * One purchase at a time, answered at once. Without setPaid every purchase is unpaid (null).
 */
public class InAppBilling {

    /**
     * What the store hands back for a paid purchase.
     */
    public static class Purchase {
        public final String productId;
        public final String signature;
        public final String purchaseData;

        Purchase(String productId, String signature, String purchaseData) {
            this.productId = productId;
            this.signature = signature;
            this.purchaseData = purchaseData;
        }
    }

    private static String paidSignature;
    private static String paidPurchaseData;

    /**
     * For tests only: the next purchase is paid with this signature and purchase data (JSON).
     */
    public static void setPaid(String signature, String purchaseData) {
        paidSignature = signature;
        paidPurchaseData = purchaseData;
    }

    /**
     * Returns the paid purchase, or null when unpaid. A paid answer is used up by one purchase.
     */
    public static Purchase purchase(String productId) {
        if (paidSignature == null || paidPurchaseData == null) {
            return null;
        }
        Purchase purchase = new Purchase(productId, paidSignature, paidPurchaseData);
        paidSignature = null;
        paidPurchaseData = null;
        return purchase;
    }
}
