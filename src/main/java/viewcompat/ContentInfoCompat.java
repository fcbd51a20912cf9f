/*
 * Wrapper around a platform ContentInfo whose text form is the wrapped object's own.
 */
package viewcompat;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo contentInfo;

    public ContentInfoCompat(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    @Override
    public String toString() {
        return contentInfo.toString();
    }
}
