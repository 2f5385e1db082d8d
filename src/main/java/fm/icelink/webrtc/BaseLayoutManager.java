package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.AsyncException;
import fm.Delegate;
import fm.DoubleAction;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.SingleAction;
import fm.icelink.UnhandledExceptionArgs;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/** Manages the arrangement of the local and remote video controls.
 */
public abstract class BaseLayoutManager extends LayoutPreset
{
  /**
   * Per-peer arrays hold the newest control at index 0 and the oldest at the last index; a peer is
   * removed from the table once its array would be empty.
   */
  private LayoutOrigin _layoutOrigin;
  private Object _localVideoControl;
  private SingleAction<LayoutArgs> _onLayout;
  private SingleAction<LayoutCompleteArgs> _onLayoutComplete;
  private SingleAction<UnhandledExceptionArgs> _onUnhandledException;
  private HashMap<String, Object[]> _remoteVideoControlsTable;
  /**
   * Guards the remote table and the batch flag; public getters take it too, so reads from other
   * threads see whole arrays.
   */
  private Object _remoteVideoControlsLock;
  /**
   * While true, single add/remove calls skip doLayout so a batch lays out once at the end instead
   * of once per control.
   */
  private boolean _inBatch;

  /** Create a new <code>LayoutManager</code>.
   */
  public BaseLayoutManager()
  {
    this((LayoutPreset)null);
  }

  /** Create a new <code>LayoutManager</code>.
   * @param template Optional preset from which to copy properties.
   */
  public BaseLayoutManager(LayoutPreset template)
  {
    _remoteVideoControlsTable = new HashMap<String, Object[]>();
    _remoteVideoControlsLock = new Object();
    _inBatch = false;

    // With no template, the Facetime preset supplies the starting properties.
    if (template == null)
      (LayoutPreset.getFacetime()).copyToPreset(this);
    else
      template.copyToPreset(this);

    // Set after the preset copy, so the origin is always top-left at construction whatever the
    // template holds.
    setLayoutOrigin(LayoutOrigin.TopLeft);
  }

  private void addRemoteVideoControlUI(Object peerIdObject, Object videoControl) throws Exception
  {
    String peerId = (String)peerIdObject;

    synchronized (_remoteVideoControlsLock)
    {
      // The new control goes in first so it becomes index 0, the newest; existing controls follow
      // in their old order.
      ArrayList list = new ArrayList();
      list.add(videoControl);
      Object[] remoteVideoControlsInternal = getRemoteVideoControlsInternal(peerId);
      if (remoteVideoControlsInternal != null)
        ArrayListExtensions.addRange(list, remoteVideoControlsInternal);
      
      // The control is added to the container before the table entry is replaced, so doLayout sees
      // both the control and the entry.
      addToContainer(videoControl);
      // A fresh array is stored rather than editing the old one, so arrays already handed out by
      // getters stay unchanged.
      HashMapExtensions.getItem(_remoteVideoControlsTable).put(peerId, list.toArray(new Object[] {}));
      if (!_inBatch)
        doLayout();
    }
  }

  private void addRemoteVideoControlsUI(Object peerIdsObject, Object videoControlsObject) throws Exception
  {
    String[] peerIds = (String[])peerIdsObject;
    Object[] videoControls = (Object[])videoControlsObject;
  
    synchronized (_remoteVideoControlsLock)
    {
      // The lock is reentrant, so the nested addRemoteVideoControlUI calls run under the same lock
      // while the flag is set.
      _inBatch = true;
    
      // Relies on the public caller having checked that both arrays have the same length; a
      // shorter videoControls array would throw here.
      for (int i = 0; i < ArrayExtensions.getLength(peerIds); i++)
        addRemoteVideoControlUI(peerIds[i], videoControls[i]);
      
      // If any add throws, the flag stays true and later single adds skip layout until another
      // batch finishes.
      _inBatch = false;
      doLayout();
    }
  }

  private Object getNewestRemoteVideoControl(String peerId) throws Exception
  {
    Object[] remoteVideoControlsInternal = getRemoteVideoControlsInternal(peerId);
    // Index 0 is safe because the table never keeps an empty array for a peer.
    return remoteVideoControlsInternal == null ? null : remoteVideoControlsInternal[0];
  }

  private Object getOldestRemoteVideoControl(String peerId) throws Exception
  {
    Object[] remoteVideoControlsInternal = getRemoteVideoControlsInternal(peerId);
    // For a peer with three controls this reads index 2, the first one added.
    return remoteVideoControlsInternal == null ? null : remoteVideoControlsInternal[ArrayExtensions.getLength(remoteVideoControlsInternal) - 1];
  }

  private Object[] getRemoteVideoControlsInternal(String peerId) throws Exception
  {
    if (peerId == null)
      throw new Exception(NativeBridge.getString(16671));

    synchronized (_remoteVideoControlsLock)
    {
      Holder holder = new Holder(null);
      boolean tryGetValue = HashMapExtensions.tryGetValue(_remoteVideoControlsTable, peerId, holder);
      Object[] value = (Object[])holder.getValue();
      // Falls back to null on a miss, whatever tryGetValue left in the holder.
      if (!tryGetValue)
        value = null;
      return value;
    }
  }

  /**
   * Returns true only if a handler exists and marks the args handled; a handler that throws is
   * rethrown asynchronously, and its handled flag is still read.
   */
  private boolean raiseUnhandledException(Exception ex) throws Exception
  {
    boolean handled;
    SingleAction<UnhandledExceptionArgs> onUnhandledException = _onUnhandledException;
    if (onUnhandledException != null)
    {
      UnhandledExceptionArgs args = new UnhandledExceptionArgs();
      args.setException(ex);

      try
      {
        onUnhandledException.invoke(args);
      }
      catch (Exception handlerException)
      {
        AsyncException.asyncThrow(handlerException, NativeBridge.getString(16672));
      }

      handled = args.getHandled();
    }
    else
    {
      handled = false;
    }

    return handled;
  }

  private void removeRemoteVideoControlUI(Object peerIdObject, Object videoControl) throws Exception
  {
    String peerId = (String)peerIdObject;
  
    synchronized (_remoteVideoControlsLock)
    {
      ArrayList list = new ArrayList();
      Object[] remoteVideoControlsInternal = getRemoteVideoControlsInternal(peerId);
      if (remoteVideoControlsInternal != null)
        ArrayListExtensions.addRange(list, remoteVideoControlsInternal);
      
      // Removes only the first equal entry, so a control added twice for one peer needs two
      // removals.
      list.remove(videoControl);
      removeFromContainer(videoControl);
      
      // An emptied peer is removed from the table, which keeps the newest/oldest lookups free of
      // empty arrays.
      if (ArrayListExtensions.getCount(list) == 0)
        HashMapExtensions.remove(_remoteVideoControlsTable, peerId);
      else
        HashMapExtensions.getItem(_remoteVideoControlsTable).put(peerId, list.toArray(new Object[] {}));

      if (!_inBatch)
        doLayout();
    }
  }

  private void removeRemoteVideoControlsUI(Object peerIdsObject, Object videoControlsObject) throws Exception
  {
    String[] peerIds = (String[])peerIdsObject;
    Object[] videoControls = (Object[])videoControlsObject;
  
    synchronized (_remoteVideoControlsLock)
    {
      _inBatch = true;
      
      for (int i = 0; i < ArrayExtensions.getLength(peerIds); i++)
        removeRemoteVideoControlUI(peerIds[i], videoControls[i]);

      _inBatch = false;
      doLayout();
    }
  }

  /**
   * The second parameter exists only to fit the two-argument DoubleAction signature.
   */
  private void setLocalVideoControlUI(Object videoControl, Object unused)
  {
    _localVideoControl = videoControl;
    addToContainer(videoControl);
    doLayout();
  }

  private void unsetLocalVideoControlUI(Object videoControl, Object unused)
  {
    _localVideoControl = null;
    removeFromContainer(videoControl);
    doLayout();
  }

  /** Fires when an unhandled exception occurs.
   */
  public SingleAction<UnhandledExceptionArgs> addOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
  {
    // Handlers are combined, so several can be attached; the same instance is returned for later
    // removal.
    _onUnhandledException = Delegate.combine(_onUnhandledException, value);
    return value;
  }

  /** Adds a remote video control
   * @return True if adding the remote video control was successful.
   */
  public boolean addRemoteVideoControl(final String peerId, final Object videoControl) throws Exception
  {
    final BaseLayoutManager manager = this;
  
    if (peerId == null)
    {
      Log.warn(NativeBridge.getString(16673));
      return false;
    }

    if (videoControl == null)
    {
      Log.warn(NativeBridge.getString(16674));
      return false;
    }

    try
    {
      runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object peerIdTemp, Object videoControlTemp) { 
        // Exceptions thrown on the UI thread are dropped, so the caller never learns whether the
        // add worked.
        try { manager.addRemoteVideoControlUI(peerIdTemp, videoControlTemp); } catch (Exception ignored) { }
    }}, peerId, videoControl);
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(16675), ex);
    }

    return true;
  }

  /** Adds remote video controls
   * @return True if adding the remote video controls was successful.
   */
  public boolean addRemoteVideoControls(final String[] peerIds, final Object[] videoControls) throws Exception
  {
    final BaseLayoutManager manager = this;

    if (peerIds == null)
    {
      Log.warn(NativeBridge.getString(16676));
      return false;
    }

    if (videoControls == null)
    {
      Log.warn(NativeBridge.getString(16677));
      return false;
    }

    // Pairs are matched by index, so mismatched lengths are rejected before anything reaches the
    // UI thread.
    if (ArrayExtensions.getLength(peerIds) != ArrayExtensions.getLength(videoControls))
    {
      Log.warn(NativeBridge.getString(16678));
      return false;
    }

    try
    {
      runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object peerIdsTemp, Object videoControlsTemp) { 
        try { manager.addRemoteVideoControlsUI(peerIdsTemp, videoControlsTemp); } catch (Exception ignored) { }
    }}, peerIds, videoControls);
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(16679), ex);
    }
  
    return true;
  }

  /** Adds the passed video control to the container specified by this LayoutManager.
   * @param videoControl The video control. Type of object is defined by the platform.
   */
  public abstract void addToContainer(Object videoControl);

  /** Performs the layout.
   */
  public abstract void applyLayout();

  /** Performs the layout and raises the layout-complete event.
   */
  public void doLayout()
  {
    // The layout is applied before the event fires, so handlers see the finished arrangement;
    // handler exceptions here go straight to the caller.
    applyLayout();
  
    SingleAction<LayoutCompleteArgs> onLayoutComplete = getOnLayoutComplete();
    if (onLayoutComplete != null)
    {
      LayoutCompleteArgs args = new LayoutCompleteArgs();
      args.setLayoutManager(this);
      onLayoutComplete.invoke(args);
    }
  }

  /** Calculates the layout of the given dimensions.
   * @param layoutWidth The width of the layout area in pixels.
   * @param layoutHeight The height of the layout area in pixels.
   * @param remoteCount Number of remote video controls to be laid out.
   * @return Layout of the given dimensions.
   */
  public Layout getLayout(int layoutWidth, int layoutHeight, int remoteCount) throws Exception
  {
    // The onLayout handler gets the same Layout object that is returned, so changes it makes to it
    // show up in the result.
    Layout layout = super.calculateLayout(layoutWidth, layoutHeight, remoteCount, getLayoutOrigin());

    SingleAction<LayoutArgs> onLayout = getOnLayout();
    if (onLayout != null)
    {
      try
      {
        LayoutArgs args = new LayoutArgs();
        args.setLayout(layout);
        args.setLayoutWidth(layoutWidth);
        args.setLayoutHeight(layoutHeight);
        args.setRemoteCount(remoteCount);
        args.setLayoutManager(this);
        onLayout.invoke(args);
      }
      catch (Exception ex)
      {
        // An exception from onLayout goes to the unhandled-exception handlers first and is
        // rethrown asynchronously only if none marks it handled.
        if (!raiseUnhandledException(ex))
          AsyncException.asyncThrow(ex, NativeBridge.getString(16680));
      }
    }

    return layout;
  }

  /** Gets the origin of the layout (e.g. top-left).
   */
  public LayoutOrigin getLayoutOrigin()
  {
    return _layoutOrigin;
  }

  /** Gets the local video control.
   */
  public Object getLocalVideoControl()
  {
    return _localVideoControl;
  }

  /** Fires when a new layout has been calculated.
   */
  public SingleAction<LayoutArgs> getOnLayout()
  {
    return _onLayout;
  }

  /** Fires when the layout has been applied.
   */
  public SingleAction<LayoutCompleteArgs> getOnLayoutComplete()
  {
    return _onLayoutComplete;
  }

  /** Gets an array of peer IDs rendered by this layout manager.
   */
  public String[] getPeerIds()
  {
    ArrayList list = new ArrayList();
    synchronized (_remoteVideoControlsLock)
    {
      // Keys are copied under the lock; the returned array is a snapshot and its order follows the
      // HashMap.
      for (String key : HashMapExtensions.getKeys(_remoteVideoControlsTable))
        list.add(key);
    }

    return (String[])list.toArray(new String[] {});
  }

  /** Gets the remote video control associated with the given peer ID.
   * @param peerId Peer ID of the video control to get.
   * @return Remote video control.
   */
  public Object getRemoteVideoControl(String peerId) throws Exception
  {
    if (peerId == null)
      throw new Exception(NativeBridge.getString(16681));

    // With several controls for one peer, only the newest is returned.
    return getNewestRemoteVideoControl(peerId);
  }

  /** Gets all remote video controls.
   * @return Array of all remote video controls.
   */
  public Object[] getRemoteVideoControls() throws Exception
  {
    return getRemoteVideoControls(getPeerIds());
  }

  /** Gets the remote video controls associated with the given peer IDs.
   * @param peerIds Peer IDs of the video controls to get.
   * @return Array of remote video controls.
   */
  public Object[] getRemoteVideoControls(String[] peerIds) throws Exception
  {
    if (peerIds == null)
      throw new Exception(NativeBridge.getString(16682));

    ArrayList list = new ArrayList();
    // The result has one slot per requested ID, in the same order; unknown IDs give null entries.
    synchronized (_remoteVideoControlsLock)
    {
      for (String peerId : peerIds)
        list.add(getRemoteVideoControl(peerId));
    }
  
    return list.toArray(new Object[] {});
  }

  /** Removes the passed video control from the container specified by this LayoutManager.
   * @param videoControl The video control. Type of object is defined by the platform.
   */
  public abstract void removeFromContainer(Object videoControl);

  /** Fires when an unhandled exception occurs.
   */
  public void removeOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
  {
    _onUnhandledException = Delegate.remove(_onUnhandledException, value);
  }

  /** Removes the oldest remote video control.
   * @param peerId ID of the peer/video control.
   * @return True if removing the remote video control was successful.
   */
  public boolean removeRemoteVideoControl(final String peerId) throws Exception
  {
    final BaseLayoutManager manager = this;

    if (peerId == null)
    {
      Log.warn(NativeBridge.getString(16683));
      return false;
    }

    // The oldest control is looked up now, on the calling thread; if the peer is unknown nothing
    // is queued and the result is still true.
    Object videoControl = getOldestRemoteVideoControl(peerId);
    if (videoControl != null)
    {
      try
      {
        runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object peerIdTemp, Object videoControlTemp) { 
          try { manager.removeRemoteVideoControlUI(peerIdTemp, videoControlTemp); } catch (Exception ignored) { }
        }}, peerId, videoControl);
      }
      catch (Exception ex)
      {
        Log.error(NativeBridge.getString(16684), ex);
      }
    }

    return true;
  }

  /** Removes all video controls.
   */
  public void removeRemoteVideoControls() throws Exception
  {
    removeRemoteVideoControls(getPeerIds());
  }

  /** Removes the remote video controls associated with the given peer IDs.
   * @param peerIds Peer IDs of the video controls to remove.
   * @return True if removing the remote video controls was successful.
   */
  public boolean removeRemoteVideoControls(final String[] peerIds) throws Exception
  {
    final BaseLayoutManager manager = this;

    if (peerIds == null)
    {
      Log.warn(NativeBridge.getString(16685));
      return false;
    }

    try
    {
      ArrayList peerIdList = new ArrayList();
      ArrayList videoControlList = new ArrayList();
      synchronized (_remoteVideoControlsLock)
      {
        for (String peerId : peerIds)
        {
          Object[] controls = getRemoteVideoControlsInternal(peerId);
          if (controls == null)
            controls = new Object[] { null };
          for (Object control : controls)
          {
            peerIdList.add(peerId);
            videoControlList.add(control);
          }
        }
      }
      runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object peerIdsTemp, Object videoControlsTemp) { 
        try { manager.removeRemoteVideoControlsUI(peerIdsTemp, videoControlsTemp); } catch (Exception ignored) { }
      }}, (String[])peerIdList.toArray(new String[] {}), videoControlList.toArray(new Object[] {}));
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(16686), ex);
    }

    return true;
  }

  /** Resets the <code>LayoutManager</code>.
   */
  public void reset() throws Exception
  {
    // Removal and unsetting are both queued; a missing local control only logs a warning and
    // returns false.
    removeRemoteVideoControls();

    unsetLocalVideoControl();
  }

  /** Invokes the passed <code>DoubleAction</code> delegate on the UI thread (if possible).
   */
  public abstract void runOnUIThread(DoubleAction<Object, Object> handler, Object param1, Object param2) throws Exception;

  /** Sets the layout origin (e.g. top-left).
   */
  protected void setLayoutOrigin(LayoutOrigin value)
  {
    _layoutOrigin = value;
  }

  /** Sets the local video control.
   * @param videoControl Video control.
   * @return True if setting the local video control was successful.
   */
  public boolean setLocalVideoControl(Object videoControl)
  {
    final BaseLayoutManager manager = this;

    if (videoControl == null)
    {
      Log.warn(NativeBridge.getString(16687));
      return false;
    }

    // Only one local control is allowed; a second set is refused until it is unset.
    if (getLocalVideoControl() != null)
    {
      Log.warn(NativeBridge.getString(16688));
      return false;
    }

    // Always true here, since null returned earlier.
    if (videoControl != null)
    {
      try
      {
        runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object videoControlTemp, Object unused) { 
          try { manager.setLocalVideoControlUI(videoControlTemp, unused); } catch (Exception ignored) { }
        }}, videoControl, null);
      }
      catch (Exception ex)
      {
        Log.error(NativeBridge.getString(16689), ex);
      }
    }

    return true;
  }

  /** Fires when a new layout has been calculated.
   */
  public void setOnLayout(SingleAction<LayoutArgs> value)
  {
    _onLayout = value;
  }

  /** Fires when the layout has been applied.
   */
  public void setOnLayoutComplete(SingleAction<LayoutCompleteArgs> value)
  {
    _onLayoutComplete = value;
  }

  /** Unsets the local video control.
   * @return True if unsetting the local video control was successful.
   */
  public boolean unsetLocalVideoControl()
  {
    final BaseLayoutManager manager = this;

    // The field is read on the calling thread; it is cleared only when the queued UI action runs,
    // so two quick calls can both queue an unset.
    Object videoControl = getLocalVideoControl();
    if (videoControl == null)
    {
      Log.warn(NativeBridge.getString(16690));
      return false;
    }

    try
    {
      runOnUIThread(new DoubleAction<Object, Object>() { public void invoke(Object videoControlTemp, Object unused) { 
        try { manager.unsetLocalVideoControlUI(videoControlTemp, unused); } catch (Exception ignored) { }
      }}, videoControl, null);
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(16691), ex);
    }

    return true;
  }
}
