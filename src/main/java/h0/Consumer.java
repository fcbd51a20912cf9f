/*
 * Single-method callback that receives one value of any type.
 */
package h0;

public interface Consumer {
    void accept(Object value);
}
