/*
 * Keeps one reference to a job service object, untyped and never reassigned.
 */
package i;

public final class JobHandler {
    public final Object jobService;

    public JobHandler(Object jobService) {
        this.jobService = jobService;
    }
}
