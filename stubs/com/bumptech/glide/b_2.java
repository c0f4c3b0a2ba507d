// Bridge: com.bumptech.glide.Glide, under the name the code uses (c(ctx).c(ctx) and f(ctx) = Glide.with).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    /** Glide.getRetriever(context), whose c(...) is RequestManagerRetriever.get(...). */
    public static Retriever c(Context context) {
        return new Retriever();
    }

    /** Glide.with(context). */
    public static Manager f(Context context) {
        return new Manager(Glide.with(context));
    }

    /** RequestManagerRetriever under its obfuscated name. */
    public static final class Retriever {

        private Retriever() {
        }

        /** get(context), as Glide.with(context) does. */
        public Manager c(Context context) {
            return new Manager(Glide.with(context));
        }
    }

    /** RequestManager under its obfuscated name (s = load(String), o() = asDrawable()). */
    public static final class Manager {
        private final RequestManager manager;

        private Manager(RequestManager manager) {
            this.manager = manager;
        }

        public k_2 s(String url) {
            return new k_2(manager.load(url));
        }

        public k_2 o() {
            return new k_2(manager.asDrawable());
        }
    }
}
