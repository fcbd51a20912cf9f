/*
 * Empty final class with no fields or methods; a test passes an instance as an argument.
 */
package d3;

public final class c_2 {
}
