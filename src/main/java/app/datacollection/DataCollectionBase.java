/*
 * Base component whose final refresh checks that the container's state component is initialized,
 * then tells it to update.
 */
package app.datacollection;

import base.HostedComponent;
import hosting.ComponentHost;

public abstract class DataCollectionBase extends HostedComponent
{
	@Override
	public final void refresh()
	{
		final StateComponent state = ((AppContainer) host).stateComponent;
		AppContainer.requireInitialized(state);
		state.update();
	}

	protected DataCollectionBase()
	{
		super((ComponentHost) null);
	}
}
