package i2;

public final class Clock {
    public final long a() {
        return System.currentTimeMillis();
    }
}
