package com.lanribex.topup.models;

/**
 * One live-chat message. userId tells the user's own messages from the others'.
 */
public class Chats {
    /**
     * userId is an int and is compared to tell which messages are the user's own.
     */
    public int userId;
    public String message;
}
