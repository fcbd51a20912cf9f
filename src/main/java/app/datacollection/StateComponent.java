/*
 * Copies the container's collection setting into collectionEnabled. The host must be an
 * AppContainer and must be set before refresh.
 */
package app.datacollection;

import base.HostedComponent;

public final class StateComponent extends HostedComponent
{
	public boolean collectionEnabled;

	public StateComponent()
	{
		super(null);
	}

	public void update()
	{
		collectionEnabled = ((AppContainer) host).isCollectionEnabled();
	}

	@Override
	public void refresh()
	{
		update();
	}
}
