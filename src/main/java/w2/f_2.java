package w2;

import app.datacollection.q4_2;

// A conditional user property: l the property it sets.
public final class f_2 {
    public final q4_2 l;

    public f_2(q4_2 property) {
        this.l = property;
    }
}
