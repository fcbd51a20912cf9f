package e2;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor j = Runnable::run;
}
