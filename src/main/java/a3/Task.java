/*
 * A CompletableFuture whose listeners run on a given executor once it completes, whether it
 * completes normally or with an error.
 */
package a3;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class Task extends CompletableFuture<Object> {
    public final void addOnCompleteListener(Executor executor, Runnable listener) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }
}
