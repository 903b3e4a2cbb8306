/*
 * Stand-in for the payment SDK (billing is not rebuilt here): every payment answers unpaid; only
 * a test's own call may set the answer to paid.
 */
package payment;

public class PayClient {
    private static boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static boolean pay(String orderNumber, String payType) {
        return paidForTest;
    }
}
