// Bridge: kotlin.jvm.functions.Function1 taking a View, under the name the code uses.
package functions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ViewClickCallback extends Function1<View, Unit> {
}
