package com.google.android.gms.internal.measurement;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceListener {
    public final TextView a;

    public TypefaceListener(TextView textView) {
        this.a = textView;
    }

    public final void r(Typeface typeface) {
        a.setTypeface(typeface);
    }
}
