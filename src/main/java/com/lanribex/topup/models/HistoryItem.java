/*
 * A mutable holder whose amount and createdAt are strings; details stays null until a map is
 * assigned.
 */
package com.lanribex.topup.models;

import java.util.HashMap;

/**
 * One statement row. details holds the row's extra key/value pairs as the server sends them.
 */
public class HistoryItem {
    public String type;
    public String amount;
    public String status;
    public String createdAt;
    public HashMap<String, String> details;
}
