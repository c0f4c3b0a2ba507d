/*
 * A plain holder; mBankingAdapter reads its logo and name for each row.
 */
package com.lanribex.topup.models;

/**
 * A mobile-banking service of the chosen country (id, name, logo).
 */
public class mBanking {
    public int id;
    public String name;
    public String logo;
}
