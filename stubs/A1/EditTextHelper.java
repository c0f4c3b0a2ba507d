// Bridge: androidx.emoji2.viewsintegration.EmojiEditTextHelper (a final class), wrapped under the name the code uses.
package A1;

import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EditTextHelper {

    /** The emoji2 helper this stands for. */
    public final EmojiEditTextHelper helper;

    public EditTextHelper(EditText editText) {
        // AppCompat builds it with expectInitializedEmojiCompat = false.
        this.helper = new EmojiEditTextHelper(editText, false);
    }
}
