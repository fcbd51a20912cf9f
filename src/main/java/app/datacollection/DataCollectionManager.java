/*
 * updateDataCollection runs the inherited refresh, which AppContainer.execute calls once the host
 * is set.
 */
package app.datacollection;

public final class DataCollectionManager extends DataCollectionBase
{
	public void updateDataCollection()
	{
		refresh();
	}
}
