// Stand-in: com.google.firebase.datatransport.TransportRegistrar (Firebase datatransport is not served); only the component factories the code calls.
package com.google.firebase.datatransport;

import components.ComponentContainer;

/** The transport factory components; no transport is served here. */
public final class TransportRegistrar {

    /**
     * Each factory always throws, where the library returns a TransportFactory.
     */
    public static Object a(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object b(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object c(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
