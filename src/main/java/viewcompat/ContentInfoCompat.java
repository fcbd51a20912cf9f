package viewcompat;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo contentInfo;

    public ContentInfoCompat(ContentInfo a) {
        this.contentInfo = a;
    }

    @Override
    public String toString() {
        return contentInfo.toString();
    }
}
