package h2;

import android.os.Bundle;

public class j_2 extends c0_2 {
    public Bundle a;
    public boolean j;
    public int k;

    @Override
    public void b(Bundle savedState) {
        a = savedState;
    }

    // Counts the starts and resumes it sees while started.
    public final void f() {
        if (j) {
            k++;
        }
    }

    @Override
    public void c() {
        j = false;
    }
}
