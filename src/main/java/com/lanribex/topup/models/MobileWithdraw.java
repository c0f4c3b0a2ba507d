/*
 * A plain holder; MobileWithdrawAdapter reads its logo and name for each row.
 */
package com.lanribex.topup.models;

/**
 * A mobile wallet (MFS) the user can withdraw to (id, name, logo).
 */
public class MobileWithdraw {
    public int id;
    public String name;
    public String logo;
}
