package h0;

public interface a_2 {
    void b(Object value);
}
