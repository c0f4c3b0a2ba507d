/*
 * A plain holder; date is kept as a string, exactly as assigned.
 */
package com.lanribex.topup.models;

/**
 * One group-chat message with its author's id and name and the date it was sent.
 */
public class GroupChat {
    public int userId;
    public String name;
    public String message;
    public String date;
}
