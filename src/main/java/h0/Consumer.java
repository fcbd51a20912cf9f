package h0;

public interface Consumer {
    void b(Object value);
}
