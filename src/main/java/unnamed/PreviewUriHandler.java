/*
 * Reads a URI string from a dispatched message, first under one key and otherwise from a nested
 * map found under a second key, then saves one of its query parameters through Preferences.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import strings.StringTable;

final class PreviewUriHandler
  implements MessageDispatcher.MessageHandler
{
  private final Context context;
  
  public PreviewUriHandler(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public final void handle(Map<String, Object> message)
  {
    Object uriValue = message.get(StringTable.get(1366));
    
    Object nestedValue = null;
    if (uriValue == null)
    {
      nestedValue = message.get(StringTable.get(1367));
      if ((nestedValue != null) && ((nestedValue instanceof Map))) {
        uriValue = ((Map)nestedValue).get(StringTable.get(1368));
      }
    }
    // A missing or non-string URI, or a URI without that query parameter, is ignored.
    if ((uriValue != null) && ((uriValue instanceof String)))
    {
      String str = Uri.parse((String)uriValue).getQueryParameter(StringTable.get(1369));
      if (str != null) {
        Preferences.saveQueryValue(context, str);
      }
    }
  }
}
