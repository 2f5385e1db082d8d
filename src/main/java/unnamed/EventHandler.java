package unnamed;

import java.util.Map;

import strings.StringTable;

/**
 * Passes one message field, as a string, to the service.
 */
final class EventHandler
  implements MessageDispatcher.MessageHandler
{
  private final TagManagerService service;
  
  EventHandler(TagManagerService paramService2)
  {
    service = paramService2;
  }
  
  @Override
  public final void handle(Map<String, Object> paramMap)
  {
    Object localObject = paramMap.get(StringTable.get(1372));
    // Messages missing the field are ignored.
    if (localObject != null) {
      service.onEvent(localObject.toString());
    }
  }
}
