package com.google.android.gms.internal.measurement;

import android.graphics.Typeface;
import android.widget.TextView;

public final class m4_2 {
    public final TextView a;

    public m4_2(TextView textView) {
        this.a = textView;
    }

    public final void r(Typeface typeface) {
        a.setTypeface(typeface);
    }
}
