package i;

public final class JobHandler {
    public final Object jobService;

    public JobHandler(Object a) {
        this.jobService = a;
    }
}
