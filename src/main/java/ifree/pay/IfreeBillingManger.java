/*
 * Holds two shared static values: a level constant and a paid flag.
 */
package ifree.pay;

public class IfreeBillingManger {
	public static final int LEVEL_TO_PAY = 3;
	public static boolean bAPPpaid = false;
}
