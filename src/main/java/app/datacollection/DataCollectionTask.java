/*
 * Runnable chosen by type code: type 0 runs the owner's delegate, and any other type stores a new
 * default collection setting on the manager's container, logs no-change or mismatch, then calls
 * the manager's update.
 */
package app.datacollection;

public final class DataCollectionTask implements Runnable
{
	public final Object owner;
	public final boolean enabled;
	public final int type;

	public DataCollectionTask(final Object owner, final boolean enabled, final int type)
	{
		this.type = type;
		this.enabled = enabled;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch (type)
		{
		case 0:
			((TaskTarget) owner).delegate.execute();
			break;
		
		default:
			// Stores the new default data collection setting and reports how it relates to the actual state
			final DataCollectionManager dc = (DataCollectionManager) owner;
			final AppContainer app = (AppContainer) dc.host;
			
			final boolean wasCollecting = app.isCollectionEnabled();
			
			// An unset (null) default counts as false, so storing false over null still logs as
			// already set.
			final boolean prevDefault = app.defaultCollectionEnabled != null && app.defaultCollectionEnabled;
			app.defaultCollectionEnabled = enabled;
			if (prevDefault == enabled)
			{
				final Diagnostics diagnostics = app.diagnostics;
				AppContainer.requireInitialized(diagnostics);
				diagnostics.info.logValue(enabled, "Default data collection state already set to");
			}
			
			// Compares against the status captured before the write: warns if actual collection
			// did not change, or if it disagrees with the newly stored default.
			if (app.isCollectionEnabled() == wasCollecting || app.isCollectionEnabled() != (app.defaultCollectionEnabled != null && app.defaultCollectionEnabled))
			{
				final Diagnostics diagnostics = app.diagnostics;
				AppContainer.requireInitialized(diagnostics);
				diagnostics.warning.logValues(enabled, wasCollecting, "Default data collection is different than actual status");
			}
			
			dc.updateDataCollection();
		}
	}
}
