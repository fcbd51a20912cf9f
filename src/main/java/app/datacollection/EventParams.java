package app.datacollection;

import android.os.Bundle;

public final class EventParams {
    public final Bundle j;

    public EventParams(Bundle params) {
        this.j = params;
    }

    public final Bundle a() {
        return new Bundle(j);
    }
}
