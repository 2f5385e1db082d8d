/*
 * Downloads all invitations page by page, 50 per page, using the session token read at
 * construction. It saves the collected list to the invitation cache and notifies an optional
 * callback. A static flag shared by all instances turns away a doWork call while another fetch is
 * marked as running. A SelravioException is posted to the callback, while other exceptions only
 * clear the flag.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

import java.util.ArrayList;
import java.util.List;

public class FetchInvitationsTask extends BaseTask<Boolean> implements FetchInvitationsCallable
{
  private String sessionToken;
  private ResultCallback callback = null;
  private ArrayList<Invitation> invitations;
  private RealmRepository<Invitation> invitationCache;
  private static boolean fetchInProgress = false;

  public FetchInvitationsTask(final BaseTaskExecutor sess, final MainThreadPoster apiConfig, final RealmRepository<Invitation> repository)
  {
    super(sess, apiConfig);
    invitationCache = repository;
    initialize();
  }

  public FetchInvitationsTask(final BaseTaskExecutor sess, final MainThreadPoster apiConfig, final RealmRepository<Invitation> repository, final ResultCallback cb) {
    super(sess, apiConfig);
    invitationCache = repository;
    callback = cb;
    initialize();
  }

  /**
   * Recurses while each page is full. For example, 120 invitations arrive as 50, 50 and 20, and
   * the short third page triggers saving all 120. A page whose data is null ends the fetch without
   * saving.
   */
  private void fetchPage(int page) throws Exception {
    List<Invitation> iList = apis.getInvitations(sessionToken, page, 50).getData();
    if(iList != null) {
      invitations.addAll(iList);
      if(iList.size() >= 50)
        fetchPage(page + 1);
      else {
        invitationCache.saveList(invitations, Invitation.class);
        if(callback != null)
          postContacts(callback, null);
        fetchInProgress = false;
      }
    }
    else
    {
      fetchInProgress = false;
    }
  }

  @Override public void doWork()
  {
    if(fetchInProgress)
      return;

    fetchInProgress = true;
    // A fresh list for each run, so pages from an earlier run are not saved again.
    invitations = new ArrayList<>();
    try
    {
      fetchPage(0);
    }
    catch(Exception e)
    {
      fetchInProgress = false;
      if(callback != null && e instanceof SelravioException)
        postErrorToRetrievedCallback((SelravioException) e, callback);
    }
    finally
    {
      // The flag is cleared on every path. On failure the exception is passed to the callback.
      fetchInProgress = false;
    }
  }

  void initialize()
  {
    sessionToken = getSettingsToken();
  }
}
