/*
 * Static helpers that build endpoint addresses. decode reads the server property and adds a
 * trailing slash when it is missing, and endpoint splits a colon-separated string and appends its
 * third part to that address.
 */
package com.lanribex.topup.utils;

/**
 * Server address for the endpoints. This decodes nothing: the two parts the native endpoint
 * functions hand in are ignored, and the address is the Java system property "topup.server"
 * (default http://127.0.0.1:8080/). Callers append the endpoint's path to it.
 */
public final class Base {
    public static final String SERVER_PROPERTY = "topup.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private Base() {
    }

    /**
     * Returns the server address, ending in "/". Both parts are ignored.
     */
    public static String decode(String first, String second) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The address of an endpoint given as the native functions give it ("a:b:path"), or null
     * when it has not three parts.
     */
    public static String endpoint(String parts) {
        String[] segments = parts.split(":");
        // A string with two or four parts gives null, and a path that itself contains a colon
        // splits into more than three parts; for example, a:b:list gives the server address plus
        // list.
        return segments.length == 3 ? decode(segments[0], segments[1]) + segments[2] : null;
    }
}
