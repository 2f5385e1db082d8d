/*
 * Sends a create-invitation request with the stored session token and posts either the returned
 * Invitation or the SelravioException it raised to the callback. The token is read once in the
 * constructor, so doWork does not see a token change made after construction.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.invitefriend.CreateInvitationBody;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

public class CreateInvitationTask extends BaseTask<Invitation> implements CreateInvitationCallable
{
  private String sessionToken;
  private final CreateInvitationBody requestBody;
  private final ResultCallback<Invitation> callback;
  private final RealmRepository<Invitation> invitationCache;

  public CreateInvitationTask(final BaseTaskExecutor sess, final MainThreadPoster apiConfig, final CreateInvitationBody body, final RealmRepository<Invitation> repository, final ResultCallback<Invitation> cb)
  {
    super(sess, apiConfig);
    callback = cb;
    requestBody = body;
    invitationCache = repository;
    initialize();
  }

  @Override public void doWork()
  {
    try
    {
      // A blocking call on the task's thread. Its result goes through postResult rather than being
      // handed to the callback directly.
      Invitation result = apis.createInvitation(sessionToken, requestBody);
      postResult(result, callback);
    }
    catch(SelravioException exception)
    {
      postErrorToRetrievedCallback(exception, callback);
    }
  }

  void initialize()
  {
    sessionToken = getSettingsToken();
  }
}
