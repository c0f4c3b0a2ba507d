/*
 * A plain holder; profit is a string that SavingBanksAdapter shows unchanged.
 */
package com.lanribex.topup.models;

/**
 * A bank that offers a savings scheme, with its profit rate.
 */
public class SavingBanks {
    public int id;
    public String name;
    public String logo;
    public String profit;
}
