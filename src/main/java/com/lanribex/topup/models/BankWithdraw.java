/*
 * A plain data holder; its fields stay 0 and null until assigned.
 */
package com.lanribex.topup.models;

/**
 * A bank the user can withdraw to (id, name, logo).
 */
public class BankWithdraw {
    public int id;
    public String name;
    public String logo;
}
