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
  
  /**
   * Takes a URI string from the top-level entry or a nested map and stores one query parameter of
   * it.
   */
  @Override
  public final void handle(Map<String, Object> paramMap)
  {
    Object localObject1 = paramMap.get(StringTable.get(1366));
    
    Object localObject2 = null;
    // The nested map is read only when the top-level entry is absent.
    if (localObject1 == null)
    {
      localObject2 = paramMap.get(StringTable.get(1367));
      if ((localObject2 != null) && ((localObject2 instanceof Map))) {
        localObject1 = ((Map)localObject2).get(StringTable.get(1368));
      }
    }
    if ((localObject1 != null) && ((localObject1 instanceof String)))
    {
      String str = Uri.parse((String)localObject1).getQueryParameter(StringTable.get(1369));
      // URIs without that parameter store nothing.
      if (str != null) {
        Preferences.saveQueryValue(context, str);
      }
    }
  }
}
