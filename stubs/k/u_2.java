// Bridge: androidx.appcompat.widget.AppCompatEditText, under the name the code uses (the view that receives committed content).
package k;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class u_2 extends AppCompatEditText {

    public u_2(Context context) {
        super(context);
    }

    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
