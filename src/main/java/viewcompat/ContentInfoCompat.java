package viewcompat;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo a;

    public ContentInfoCompat(ContentInfo a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
