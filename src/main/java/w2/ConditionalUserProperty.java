/*
 * Holds one user property, never reassigned, as a separate payload type for tasks.
 */
package w2;

import app.datacollection.UserProperty;

public final class ConditionalUserProperty {
    public final UserProperty property;

    public ConditionalUserProperty(UserProperty property) {
        this.property = property;
    }
}
