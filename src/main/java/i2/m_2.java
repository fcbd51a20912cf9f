package i2;

public final class m_2 {
    public final long a() {
        return System.currentTimeMillis();
    }
}
