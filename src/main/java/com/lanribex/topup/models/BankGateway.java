/*
 * A plain data holder with public mutable fields and no behaviour; id stays 0 and the strings stay
 * null until assigned.
 */
package com.lanribex.topup.models;

/**
 * A bank account the user can pay into when adding money. Filled from the bank gateway list
 * (id, name, holder_name, holder_number, ibn, branch, country, logo).
 */
public class BankGateway {
    public int id;
    public String name;
    public String holderName;
    public String holderNumber;
    public String ibn;
    public String branch;
    public String country;
    public String logo;
}
