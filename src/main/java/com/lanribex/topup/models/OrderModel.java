/*
 * An immutable pair set once in the constructor; both values are stored as given, nulls included.
 */
package com.lanribex.topup.models;

/**
 * A recent order shown on the home screen: who ordered and what.
 */
public class OrderModel {
    public final String user;
    public final String product;

    public OrderModel(String user, String product) {
        this.user = user;
        this.product = product;
    }
}
