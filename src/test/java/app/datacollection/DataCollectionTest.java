/*
 * Robolectric tests of the default data-collection setting, driven through DataCollectionTask.
 * They check that setting the default stores it and refreshes the state component. They check that
 * repeating the same value logs an info message and a warning. They also check that a refresh
 * needs an initialized state component and a host that is the app container.
 */
package app.datacollection;

import static org.junit.Assert.*;

import android.util.Log;
import hosting.ComponentHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionTest
{
	private final AppContainer app = new AppContainer();

	private void setDefault(final boolean enabled)
	{
		// Task type 1 sets the default on the container's manager; both the stored default and the
		// refreshed state must then match.
		new DataCollectionTask(app.manager, enabled, 1).run();
		assertEquals(enabled, app.defaultCollectionEnabled);
		assertEquals(enabled, app.stateComponent.collectionEnabled);
	}

	@Test
	public void storesDefaultLogsAndRefreshesState()
	{
		app.execute();
		setDefault(true);
		setDefault(false);
		// Changing from true to false logs nothing under the diagnostics tag.
		assertTrue(ShadowLog.getLogsForTag(Diagnostics.TAG).isEmpty());
		// Repeating false logs an info that it is already set, then a warning comparing the
		// default with the actual status.
		setDefault(false);
		final List<LogItem> logs = ShadowLog.getLogsForTag(Diagnostics.TAG);
		assertEquals(2, logs.size());
		assertEquals(Log.INFO, logs.get(0).type);
		assertEquals("Default data collection state already set to: false", logs.get(0).msg);
		assertEquals(Log.WARN, logs.get(1).type);
		assertEquals("Default data collection is different than actual status: false, false", logs.get(1).msg);
	}

	@Test
	public void typeZeroSetsContainerUp()
	{
		app.defaultCollectionEnabled = true;
		// Type 0 takes a TaskTarget and sets the app as the manager's host; collection ends up
		// enabled, following the stored default true rather than the false passed in.
		new DataCollectionTask(new TaskTarget(app), false, 0).run();
		assertSame(app, app.manager.host);
		assertTrue(app.stateComponent.collectionEnabled);
	}

	@Test
	public void refreshNeedsContainerAndSetUpState()
	{
		// Before execute, the state component fails the initialization check.
		assertThrows(IllegalStateException.class, () -> AppContainer.requireInitialized(app.stateComponent));
		app.execute();
		app.defaultCollectionEnabled = true;
		app.manager.host = new ComponentHost() {};
		// With a host that is not the app container, refresh fails with a cast error and leaves
		// collection disabled.
		assertThrows(ClassCastException.class, app.manager::refresh);
		assertFalse(app.stateComponent.collectionEnabled);
		app.manager.host = app;
		app.stateComponent = null;
		// Once the state component is gone, refresh fails the initialization check even with the
		// right host.
		assertThrows(IllegalStateException.class, app.manager::refresh);
	}
}
