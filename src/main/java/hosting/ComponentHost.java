/*
 * Empty interface, so any object can serve as a host by implementing it.
 */
package hosting;

public interface ComponentHost
{
}
