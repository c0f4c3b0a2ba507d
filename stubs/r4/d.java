// Bridge: kotlin.jvm.internal.Intrinsics (OkHttp 4's parameter checks), under the name the code uses (f = checkNotNullParameter).
package r4;

import kotlin.jvm.internal.Intrinsics;

public final class d {

    private d() {
    }

    /** checkNotNullParameter(value, paramName): throws when value is null. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
