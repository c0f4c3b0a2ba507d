/*
 * Holds a single public mutable field, the utility's name.
 */
package com.lanribex.topup.models;

/**
 * A utility (for example a power or water company) a bill can be paid to.
 */
public class Utility {
    public String name;
}
