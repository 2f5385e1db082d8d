// Stand-in for fm.Dynamic of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.HashMap;

public class Dynamic
{
    private HashMap<String, Object> _dynamicProperties = new HashMap<String, Object>();

    public HashMap<String, Object> getDynamicProperties() { return _dynamicProperties; }
    public void setDynamicProperties(HashMap<String, Object> value) { _dynamicProperties = (value == null) ? new HashMap<String, Object>() : value; }

    public Object getDynamicValue(String key)
    {
        synchronized (this) { return _dynamicProperties.get(key); }
    }

    public void setDynamicValue(String key, Object value)
    {
        synchronized (this) { _dynamicProperties.put(key, value); }
    }

    public boolean unsetDynamicValue(String key)
    {
        synchronized (this) { return _dynamicProperties.remove(key) != null; }
    }
}
