package app.datacollection;

import android.os.Bundle;

public final class v_2 {
    public final Bundle j;

    public v_2(Bundle params) {
        this.j = params;
    }

    public final Bundle a() {
        return new Bundle(j);
    }
}
