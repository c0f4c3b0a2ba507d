/*
 * Holds one saved receiver. The constructor sets the nine final fields once, and swiftCode and
 * ibnNumber are the only fields that can change afterwards.
 */
package com.lanribex.topup.models;

/**
 * A saved transfer receiver. swiftCode and ibnNumber are not part of the beneficiary list reply
 * and stay null unless set later.
 */
public class Beneficiary {
    public final int id;
    public final String accountNumber;
    public final String name;
    public final String bankName;
    public final String country;
    public final String districtName;
    public final String branchName;
    public final String routingNumber;
    public final String phoneNumber;
    /**
     * These two fields are not constructor parameters, so any code that needs them assigns them
     * after the object is built.
     */
    public String swiftCode;
    public String ibnNumber;

    /**
     * Arguments are stored in order without checks, so nulls are kept as given, and swapping two
     * of the String arguments would compile without error.
     */
    public Beneficiary(int id, String accountNumber, String name, String bankName, String country,
                       String districtName, String branchName, String routingNumber, String phoneNumber) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.name = name;
        this.bankName = bankName;
        this.country = country;
        this.districtName = districtName;
        this.branchName = branchName;
        this.routingNumber = routingNumber;
        this.phoneNumber = phoneNumber;
    }
}
