package e2;

import android.os.Bundle;

public final class MessagingRequest {
    public final int a;
    public final int b;
    public final Bundle c;
    public final int d;

    public MessagingRequest(int id, int what, Bundle data, int flags) {
        this.a = id;
        this.b = what;
        this.c = data;
        this.d = flags;
    }
}
