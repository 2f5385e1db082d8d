package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

/**
 * Represents arguments for sending an SCTP message on a stream.
 */
public class SendSCTPArgs extends Dynamic {
	private Stream _stream;
	private int _channelIndex;
	private SCTPMessage _message;
	private SingleAction<SendSCTPCompleteArgs> _onComplete;
	private SingleAction<SendSCTPFailureArgs> _onFailure;
	private SingleAction<SendSCTPSuccessArgs> _onSuccess;
	
	/**
	 * Create a new instance of the SendSCTPArgs class.
	 */
	public SendSCTPArgs(Stream stream, int channelIndex, SCTPMessage message) {		
		setStream(stream);
		setChannelIndex(channelIndex);
		setMessage(message);
	}

	/**
	 * Get the stream upon which to send the data.
	 */
	public Stream getStream() {
		return _stream;
	}
	/**
	 * Get the channel index.
	 */
	public int getChannelIndex() {
		return _channelIndex;
	}
	/**
	 * Get the message.
	 */
	public SCTPMessage getMessage() {
		return _message;
	}
	/**
	 * Get the on complete callback.
	 */
	public SingleAction<SendSCTPCompleteArgs> getOnComplete() {
		return _onComplete;
	}
	/**
	 * Get the on failure callback.
	 */
	public SingleAction<SendSCTPFailureArgs> getOnFailure() {
		return _onFailure;
	}
	/**
	 * Get the on success callback.
	 */
	public SingleAction<SendSCTPSuccessArgs> getOnSuccess() {
		return _onSuccess;
	}

	/**
	 * Runs after the success or failure callback, so a completion handler fires once for either
	 * outcome. It gets the same stream, channel index, message and dynamic properties as the
	 * outcome handler.
	 */
	private void raiseComplete(Conference conference, Link link) {
		SingleAction<SendSCTPCompleteArgs> onComplete = getOnComplete();
		if (onComplete != null) {
			SendSCTPCompleteArgs onCompleteArgs = new SendSCTPCompleteArgs();
			onCompleteArgs.setConference(conference);
			onCompleteArgs.setLink(link);
			onCompleteArgs.setStream(getStream());
			onCompleteArgs.setChannelIndex(getChannelIndex());
			onCompleteArgs.setMessage(getMessage());
			// Dynamic properties set on this args object before sending are passed on, so a caller
			// can carry its own state through to the handler.
			onCompleteArgs.setDynamicProperties(super.getDynamicProperties());
			onComplete.invoke(onCompleteArgs);
		}
	}

	/* package */ void raiseFailure(Conference conference, Link link, Exception exception) {
		// Null callbacks are skipped. The constructor never sets any callback, so each one stays
		// null until its setter is called.
		SingleAction<SendSCTPFailureArgs> onFailure = getOnFailure();
		if (onFailure != null) {
			SendSCTPFailureArgs onFailureArgs = new SendSCTPFailureArgs();
			onFailureArgs.setConference(conference);
			onFailureArgs.setLink(link);
			onFailureArgs.setStream(getStream());
			onFailureArgs.setChannelIndex(getChannelIndex());
			onFailureArgs.setMessage(getMessage());
			onFailureArgs.setDynamicProperties(super.getDynamicProperties());
			onFailureArgs.setException(exception);
			onFailure.invoke(onFailureArgs);
		}

		// Completion is raised even when no failure callback is set, and always after the failure
		// callback returns.
		raiseComplete(conference, link);
	}

	/* package */ void raiseSuccess(Conference conference, Link link) {
		SingleAction<SendSCTPSuccessArgs> onSuccess = getOnSuccess();
		if (onSuccess != null) {
			SendSCTPSuccessArgs onSuccessArgs = new SendSCTPSuccessArgs();
			onSuccessArgs.setConference(conference);
			onSuccessArgs.setLink(link);
			onSuccessArgs.setStream(getStream());
			onSuccessArgs.setChannelIndex(getChannelIndex());
			onSuccessArgs.setMessage(getMessage());
			onSuccessArgs.setDynamicProperties(super.getDynamicProperties());
			onSuccess.invoke(onSuccessArgs);
		}

		// Same order as on failure: the success callback first, then completion.
		raiseComplete(conference, link);
	}

	/**
	 * Set the channel index.
	 */
	public void setChannelIndex(int value) {
		_channelIndex = value;
	}
	/**
	 * Set the message.
	 */
	public void setMessage(SCTPMessage value) {
		_message = value;
	}
	/**
	 * Set the on complete callback.
	 */
	public void setOnComplete(SingleAction<SendSCTPCompleteArgs> value) {
		_onComplete = value;
	}
	/**
	 * Set the on failure callback.
	 */
	public void setOnFailure(SingleAction<SendSCTPFailureArgs> value) {
		_onFailure = value;
	}
	/**
	 * Set the on success callback.
	 */
	public void setOnSuccess(SingleAction<SendSCTPSuccessArgs> value) {
		_onSuccess = value;
	}
	/**
	 * Set the stream.
	 */
	public void setStream(Stream value) {
		_stream = value;
	}
}
