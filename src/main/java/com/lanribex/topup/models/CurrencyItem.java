/*
 * An immutable pair of code and flag, set once in the constructor. An empty flag is stored as
 * given, so code that shows flags must allow for it.
 */
package com.lanribex.topup.models;

/**
 * A currency in the currency spinners: its code (for example "BDT") and its flag image, which is
 * empty for codes that only appear among another base's rates.
 */
public class CurrencyItem {
    public final String code;
    public final String flag;

    public CurrencyItem(String code, String flag) {
        this.code = code;
        this.flag = flag;
    }
}
