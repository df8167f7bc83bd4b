// Stands in for a renamed billing purchase handler that R8 merged with DivKit's stored value type
// parser (typeCode: 1 string to 8 dict, 0 for an unknown type).
package handlers;

import com.android.billingclient.api.Purchase;

import purchase.BillingConnection;

public interface PurchaseHandler {
    void onPurchase(BillingConnection connection, Purchase purchase, boolean notPending);

    static int typeCode(String type) {
        switch (type) {
            case "string":
                return 1;
            case "integer":
                return 2;
            case "number":
                return 3;
            case "boolean":
                return 4;
            case "color":
                return 5;
            case "url":
                return 6;
            case "array":
                return 7;
            case "dict":
                return 8;
            default:
                return 0;
        }
    }
}
