/*
 * Compat accessibility delegate whose overridable methods forward, by default, to one shared
 * platform delegate. bridge is the platform object installed on the View. It routes each platform
 * callback to this object's methods, so overriding them in a subclass changes behaviour. Node info
 * is wrapped in the compat type on the way in and unwrapped again when it reaches the default
 * delegate.
 */
package viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat {
    /**
     * Shared platform delegate that gives a View its standard accessibility behaviour; every
     * instance uses this same one.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    // The platform delegate a View is given; it hands each call to this compat delegate
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateCompat.this.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // A new compat wrapper is built around the platform node on each call.
            AccessibilityDelegateCompat.this.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return AccessibilityDelegateCompat.this.performAccessibilityAction(host, action, args);
        }
    };

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        DEFAULT_DELEGATE.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Unwraps to the platform node, so the default delegate fills in the same object the
        // platform passed in.
        DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The return value tells the platform whether the action was handled.
        return DEFAULT_DELEGATE.performAccessibilityAction(host, action, args);
    }
}
