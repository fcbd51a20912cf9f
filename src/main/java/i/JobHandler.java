package i;

public final class JobHandler {
    public final Object a;

    public JobHandler(Object a) {
        this.a = a;
    }
}
