// Bridge: androidx.emoji2.viewsintegration.EmojiTextViewHelper (a final class), wrapped under the name the code uses.
package Y;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class TextViewHelper {

    /** The emoji2 helper this stands for. */
    public final EmojiTextViewHelper helper;

    public TextViewHelper(TextView textView) {
        // AppCompat builds it with expectInitializedEmojiCompat = false.
        this.helper = new EmojiTextViewHelper(textView, false);
    }
}
