/*
 * An immutable holder: the constructor stores all five values and nothing changes them afterwards.
 */
package com.lanribex.topup.models;

/**
 * A country from the country lists (id, country, currency, flag, items).
 */
public class Country {
    public final int id;
    public final String country;
    public final String currency;
    public final String flag;
    /**
     * items is kept as a single string, exactly as given.
     */
    public final String items;

    public Country(int id, String country, String currency, String flag, String items) {
        this.id = id;
        this.country = country;
        this.currency = currency;
        this.flag = flag;
        this.items = items;
    }
}
