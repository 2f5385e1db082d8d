/*
 * Lazily creates one SCTPChannel per channel id and caches it in a map keyed by the id's string
 * form, so repeated lookups return the same instance along with its SSN state.
 */
package fm.icelink;

import fm.HashMapExtensions;
import fm.IntegerExtensions;

import java.util.HashMap;

import app.strings.NativeBridge;

class SCTPChannels
{
    public SCTPChannels(int count)throws Exception
    {
        if (count <= 0)
        {
            throw new Exception(NativeBridge.lookupString(6423));
        }

        setCount(count);
        __channels = new HashMap<String, SCTPChannel>();
    }

    private Object __lock = new Object();
    private int _count;
    private void setCount(int value)
    {
        _count = value;
    }

    private HashMap<String, SCTPChannel> __channels;

    public SCTPChannel getChannel(int channelId)
    {
        String key = IntegerExtensions.toString(channelId);
        // The check and insert share one lock so two threads asking for a new id cannot create two
        // different channels.
        synchronized (__lock)
        {
            if (!__channels.containsKey(key))
            {
                HashMapExtensions.getItem(__channels).put(key, new SCTPChannel(channelId));
            }

            return HashMapExtensions.getItem(__channels).get(key);
        }
    }

    public int getCount()
    {
        return _count;
    }
}
