/*
 * A mutable holder; price is a double and discount an int, so for example 100.0 and 10 give a cost
 * of 90.0.
 */
package com.lanribex.topup.models;

/**
 * A drive (internet) package. price and discount are in BDT; the package costs price - discount.
 */
public class DriveModel {
    public int id;
    public String title;
    public String subtitle;
    public double price;
    public int discount;
}
