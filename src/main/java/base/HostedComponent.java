/*
 * A component that refreshes against a host, which may be null until it is assigned.
 */
package base;

import hosting.ComponentHost;

public abstract class HostedComponent
{
	public ComponentHost host;

	public HostedComponent(final ComponentHost host)
	{
		this.host = host;
	}

	public abstract void refresh();
}
