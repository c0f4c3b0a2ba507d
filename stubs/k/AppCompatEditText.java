// Bridge: androidx.appcompat.widget.AppCompatEditText, under the name the code uses (the view that receives committed content).
package k;

import android.content.Context;
import android.util.AttributeSet;


public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
