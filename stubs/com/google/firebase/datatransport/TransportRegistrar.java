// Stand-in: com.google.firebase.datatransport.TransportRegistrar (Firebase datatransport is not served); only the component factories the code calls.
package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentContainer;

/** Builds the transport factory components, each bound to the app context and one backend. */
public final class TransportRegistrar {

    /** A transport factory: the app context and the backend it sends to. */
    public static final class TransportFactory {

        public final Context context;
        public final String backend;

        TransportFactory(Context context, String backend) {
            this.context = context;
            this.backend = backend;
        }
    }

    private TransportRegistrar() {
    }

    /** The unqualified TransportFactory component: the legacy CCT backend. */
    public static Object a(ComponentContainer container) {
        return new TransportFactory((Context) container.get(Context.class), "cct-legacy");
    }

    /** The @LegacyTransportBackend TransportFactory component. */
    public static Object b(ComponentContainer container) {
        return new TransportFactory((Context) container.get(Context.class), "cct-legacy");
    }

    /** The @TransportBackend TransportFactory component: the current CCT backend. */
    public static Object c(ComponentContainer container) {
        return new TransportFactory((Context) container.get(Context.class), "cct");
    }
}
