/*
 * Holds three callbacks for an ICE create operation, for completion, failure and success, each
 * receiving its own argument type. It extends Dynamic, so callers can also attach keyed values,
 * and each callback stays null until set.
 */
package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

class ICECreateArgs extends Dynamic {

		private SingleAction<ICECreateCompleteArgs> _onComplete;

		private SingleAction<ICECreateFailureArgs> _onFailure;

		private SingleAction<ICECreateSuccessArgs> _onSuccess;

		public ICECreateArgs() {
		}

		public SingleAction<ICECreateCompleteArgs> getOnComplete() {
			return this._onComplete;
		}

		public SingleAction<ICECreateFailureArgs> getOnFailure() {
			return this._onFailure;
		}

		public SingleAction<ICECreateSuccessArgs> getOnSuccess() {
			return this._onSuccess;
		}

		public void setOnComplete(SingleAction<ICECreateCompleteArgs> value) {
			this._onComplete = value;
		}

		public void setOnFailure(SingleAction<ICECreateFailureArgs> value) {
			this._onFailure = value;
		}

		public void setOnSuccess(SingleAction<ICECreateSuccessArgs> value) {
			this._onSuccess = value;
		}
}
