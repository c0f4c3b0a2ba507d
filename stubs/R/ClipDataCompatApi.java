// Bridge: androidx.core.view.inputmethod.InputContentInfoCompat (its API 25 impl), wrapped under the name the code uses.
package R;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class ClipDataCompatApi implements g {

    /** The core class this hands on to; it picks the platform or the base impl by SDK level. */
    public final InputContentInfoCompat info;

    public ClipDataCompatApi(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    @Override
    public void b() {
        info.requestPermission();
    }

    @Override
    public Uri c() {
        return info.getLinkUri();
    }

    @Override
    public ClipDescription d() {
        return info.getDescription();
    }

    @Override
    public Object e() {
        return info.unwrap();
    }

    @Override
    public Uri f() {
        return info.getContentUri();
    }
}
