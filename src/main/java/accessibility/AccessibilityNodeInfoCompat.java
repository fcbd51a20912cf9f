package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo a) {
        this.a = a;
    }

    public void b(AccessibilityNodeInfo.AccessibilityAction action) {
        a.addAction(action);
    }
}
