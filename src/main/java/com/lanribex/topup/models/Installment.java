/*
 * A mutable holder; nextPay is an int, while the other three fields are strings.
 */
package com.lanribex.topup.models;

/**
 * One installment of a savings scheme or a loan. nextPay is the amount due.
 */
public class Installment {
    public String installmentId;
    public String dueDate;
    public int nextPay;
    public String status;
}
