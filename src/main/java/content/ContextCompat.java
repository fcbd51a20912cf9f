package content;

import android.content.Context;

public final class ContextCompat {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
