package e2;

import android.os.Bundle;

public final class l_2 {
    public final int a;
    public final int b;
    public final Bundle c;
    public final int d;

    public l_2(int id, int what, Bundle data, int flags) {
        this.a = id;
        this.b = what;
        this.c = data;
        this.d = flags;
    }
}
