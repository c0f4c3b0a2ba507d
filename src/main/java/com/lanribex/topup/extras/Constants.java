/*
 * Declares an empty public class with no members.
 */
package com.lanribex.topup.extras;

public class Constants {}
