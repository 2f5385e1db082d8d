/*
 * Request to disconnect, carrying a reason and an optional completion callback. The constructor
 * stores the reason through setReason without checks, so null is accepted, and both fields stay
 * publicly settable.
 */
package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

class ICEDisconnectArgs extends Dynamic {

		private String _reason;

		private SingleAction<ICEDisconnectCompleteArgs> _onComplete;

		public ICEDisconnectArgs(String reason) {
			this.setReason(reason);
		}

		public SingleAction<ICEDisconnectCompleteArgs> getOnComplete() {
			return this._onComplete;
		}

		public String getReason() {
			return this._reason;
		}

		public void setOnComplete(SingleAction<ICEDisconnectCompleteArgs> value) {
			this._onComplete = value;
		}

		public void setReason(String value) {
			this._reason = value;
		}
}
