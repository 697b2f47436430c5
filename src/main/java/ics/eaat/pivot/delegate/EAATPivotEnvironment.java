/*
 * A pivot environment with two per-instance memo tables, one keyed by
 * DistributionOperationCacheKey and one keyed by string. Values are stored and read only through
 * the protected helpers. clearCache empties both tables, and dispose releases them after the
 * inherited cleanup.
 */
package ics.eaat.pivot.delegate;

import java.util.Hashtable;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ocl.examples.pivot.utilities.PivotEnvironment;

public class EAATPivotEnvironment extends PivotEnvironment {

	/**
	 * The factory uses this constructor for root environments, so asResource may be null.
	 */
	protected EAATPivotEnvironment(EAATPivotEnvironmentFactory factory,
			Resource asResource) {
		super(factory, asResource);
	}
	
	public EAATPivotEnvironment(PivotEnvironment parentEnvironment) {
		super(parentEnvironment);
	}
	
	
	/**
	 * The tables are initialized per instance, so a child built from a parent starts empty and
	 * does not share the parent's entries.
	 */
	private Hashtable<DistributionOperationCacheKey, Object> table = new Hashtable<>();
	private Hashtable<String, Object> cacheTable = new Hashtable<>();
	
	public void clearCache()
	{
		table.clear();
		table = new Hashtable<DistributionOperationCacheKey, Object>();
		
		this.cacheTable.clear();
		this.cacheTable = new Hashtable<String, Object>();
	}
	
	protected Object getCachedValue(DistributionOperationCacheKey key)
	{
		return this.table.get(key);
	}
	
	protected void cacheValue(DistributionOperationCacheKey key, Object value)
	{
		this.table.put(key, value);
	}
	
	protected Object getSourceBasedCachedValue( String key)
	{
		return this.cacheTable.get(key);
	}
	
	protected void sourceBasedCacheValue(String key, Object value)
	{
		this.cacheTable.put(key, value);
	}
	
	@Override
	public void dispose() {
        super.dispose();      
        // These null checks keep a repeated dispose from failing on already released tables.
        if(table != null)
        	table.clear();
        
        if(cacheTable != null)
        	cacheTable.clear();
        
        table = null;
        cacheTable = null;
    }	

}
