/*
 * Forwards an event from a dispatched message to the service: the value under a fixed key is
 * passed as a string, and a message without that key is ignored.
 */
package unnamed;

import java.util.Map;

import strings.StringTable;

final class EventHandler
  implements MessageDispatcher.MessageHandler
{
  private final TagManagerService service;
  
  EventHandler(TagManagerService tagManagerService)
  {
    service = tagManagerService;
  }
  
  @Override
  public final void handle(Map<String, Object> message)
  {
    Object event = message.get(StringTable.get(1372));
    if (event != null) {
      service.onEvent(event.toString());
    }
  }
}
