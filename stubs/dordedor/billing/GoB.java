// Stand-in for the in-app billing helper: every purchase answers unpaid unless a test has called setPaid for that product.
package dordedor.billing;

import android.app.Activity;

import dordedor.billing.error.BillingException;

import java.util.HashSet;
import java.util.Set;

public class GoB {

	public interface Listener {
		void onResult(String productId, boolean paid);
	}

	private static final Set<String> paidProducts = new HashSet<String>();

	private boolean finished;

	/** For tests only: marks a product as paid (or not) for every later purchase. */
	public static void setPaid(String productId, boolean paid) {
		if (paid) paidProducts.add(productId);
		else paidProducts.remove(productId);
	}

	public GoB(Activity activity) {
	}

	/** Buys the product and answers the listener at once; after finish() it throws. */
	public void purchase(String productId, int requestCode, Listener listener) throws BillingException {
		if (finished) throw new BillingException("billing session finished");
		listener.onResult(productId, paidProducts.contains(productId));
	}

	/** Ends the billing session. */
	public void finish() {
		finished = true;
	}
}
