/*
 * A mutable holder that mixes types: amount is an int, perInstallment a double, and the counts and
 * total are strings.
 */
package com.lanribex.topup.models;

/**
 * One loan of the user with its installment plan.
 */
public class LoanRecords {
    public int amount;
    public String installments;
    public double perInstallment;
    public String status;
    public String totalAmount;
    public String paidInstallment;
}
