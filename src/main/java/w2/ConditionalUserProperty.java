package w2;

import app.datacollection.UserProperty;

// A conditional user property: l the property it sets.
public final class ConditionalUserProperty {
    public final UserProperty l;

    public ConditionalUserProperty(UserProperty property) {
        this.l = property;
    }
}
