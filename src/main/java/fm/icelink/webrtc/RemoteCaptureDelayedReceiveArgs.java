package fm.icelink.webrtc;

import fm.icelink.LinkReceiveRTPArgs;

/**
* Stores a delayed RTP receive and the time at which it becomes ready.
*/

class RemoteCaptureDelayedReceiveArgs
{
  /**
  * Constructor for RemoteCaptureDelayedReceiveArgs.
  * @param receiveArgs The LinkReceiveRTPArgs.
  * @param timestamp The timestamp.
  */
  public RemoteCaptureDelayedReceiveArgs(LinkReceiveRTPArgs receiveArgs, long timestamp)
  {
    // The timestamp is the absolute release time, in the same tick units as the caller's clock.
    this.setReceiveArgs(receiveArgs);
    this.setTimestamp(timestamp);
  }

  private LinkReceiveRTPArgs _receiveArgs;
  /**
  * The LinkReceiveRTPArgs.
  * @returns The LinkReceiveRTPArgs.
  */
  public LinkReceiveRTPArgs getReceiveArgs() {
    return this._receiveArgs;
  }
  public void setReceiveArgs(LinkReceiveRTPArgs value) {
    this._receiveArgs = value;
  }

  private long _timestamp;
  /**
  * The timestamp.
  * @returns The timestamp.
  */
  public long getTimestamp() {
    return this._timestamp;
  }
  public void setTimestamp(long value) {
    this._timestamp = value;
  }

  /**
  * Checks whether the current interval is greater than or equal to the
  * delayed interval.
  * @param currentInterval The current interval.
  * @returns Whether the delayed receive is ready.
  */
  public boolean isReady(long currentInterval)
  {
    // Equal counts as ready, so a zero delay is released at the first check that uses the same
    // tick value.
    return this.getTimestamp() <= currentInterval;
  }
}
