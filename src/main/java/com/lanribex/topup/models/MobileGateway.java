/*
 * A plain holder with public mutable fields; type is a free string.
 */
package com.lanribex.topup.models;

/**
 * A mobile wallet (MFS) number the user can send money to when adding money.
 */
public class MobileGateway {
    public int id;
    public String name;
    public String number;
    public String type;
    public String logo;
}
