// Stand-in: InputContentInfoCompat.InputContentInfoCompatApi25Impl (private in core), handing on to androidx.core.view.inputmethod.InputContentInfoCompat.
package R;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class InputContentInfoCompatApi25Impl implements InputContentInfoCompatImpl {

    /** The core class this hands on to; it picks the platform or the base impl by SDK level. */
    public final InputContentInfoCompat info;

    public InputContentInfoCompatApi25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Object getInputContentInfo() {
        // Null below API 25, because the core class then holds no platform object; the library's
        // API 25 impl always returns one.
        return info.unwrap();
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }
}
