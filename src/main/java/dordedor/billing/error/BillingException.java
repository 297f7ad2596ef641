/*
 * A final checked exception, created with or without a detail message.
 */
package dordedor.billing.error;

/**
 * @file BillingException.java
 */
public final class BillingException extends Exception {
    public BillingException() { }

    public BillingException(String msg) { super(msg); }
}
