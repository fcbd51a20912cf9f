/*
 * Holds the data-collection components and wires them to itself. execute must run before
 * StateComponent.update, because update casts its host back to this container.
 */
package app.datacollection;

import base.HostedComponent;
import hosting.ComponentHost;

public final class AppContainer implements ComponentHost
{
	public StateComponent stateComponent = new StateComponent();
	public Diagnostics diagnostics = new Diagnostics();
	public final DataCollectionManager manager = new DataCollectionManager();
	public Boolean defaultCollectionEnabled;

	public boolean isCollectionEnabled()
	{
		// A null setting counts as disabled.
		return Boolean.TRUE.equals(defaultCollectionEnabled);
	}

	// Sets the container up: hosts its components, then applies the current status.
	public void execute()
	{
		stateComponent.host = this;
		manager.host = this;
		manager.updateDataCollection();
	}

	public static void requireInitialized(final Object component)
	{
		// A null component fails, as does a HostedComponent that has not yet been given a host;
		// any other object passes.
		if (component == null || component instanceof HostedComponent && ((HostedComponent) component).host == null)
		{
			throw new IllegalStateException("Component not set up");
		}
	}
}
