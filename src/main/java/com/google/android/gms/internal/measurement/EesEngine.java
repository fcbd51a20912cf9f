/*
 * Runs an app's rule list against one event at a time. Its state keeps the input event, the
 * changed copy and any created events.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import g.EesState;

// An app's EES engine. Its config is a JSON array of rules [event, action, args...]:
// ["e", "rename", from, to], ["e", "set", param, value], ["e", "create", name].
public final class EesEngine {
    public final EesState state = new EesState();
    public final String config;

    public EesEngine(String config) {
        this.config = config;
    }

    // Applies the rules for the event's name to a copy of it; true when one matched.
    public final boolean apply(EesEvent event) throws EesException {
        state.received = event;
        // The received event is left untouched; the rules change only this copy, whose params map
        // is a new one.
        state.current = new EesEvent(event.name, event.timestamp, new HashMap<>(event.params));
        state.created = new ArrayList<>();
        Map<String, Object> params = state.current.params;
        boolean applied = false;
        try {
            JSONArray rules = new JSONArray(config);
            for (int i = 0; i < rules.length(); i++) {
                JSONArray rule = rules.getJSONArray(i);
                if (!rule.getString(0).equals(event.name)) {
                    continue;
                }
                applied = true;
                String action = rule.getString(1);
                if (action.equals("rename")) {
                    // A rename of an absent param changes nothing, but it still counts as a match.
                    Object value = params.remove(rule.getString(2));
                    if (value != null) {
                        params.put(rule.getString(3), value);
                    }
                } else if (action.equals("set")) {
                    params.put(rule.getString(2), rule.get(3));
                } else if (action.equals("create")) {
                    // A created event takes a snapshot of the params so far. With rules
                    // ["p","rename","v","value"] then ["p","create","p2"], event p with {v:5}
                    // yields p2 with {value:5}, and later rules do not affect it.
                    state.created.add(new EesEvent(rule.getString(2), event.timestamp, new HashMap<>(params)));
                } else {
                    // Rules before the unknown one have already changed the state.
                    throw new EesException("Unknown EES action: " + action);
                }
            }
        } catch (JSONException e) {
            throw new EesException(e.getMessage());
        }
        return applied;
    }
}
