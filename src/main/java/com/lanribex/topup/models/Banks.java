/*
 * A plain mutable holder with public fields and no behaviour.
 */
package com.lanribex.topup.models;

/**
 * A bank of the chosen country that a fund transfer can start from (id, name, logo).
 */
public class Banks {
    public int id;
    public String name;
    public String logo;
}
