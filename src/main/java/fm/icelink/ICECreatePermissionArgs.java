/*
 * Request for a relayed candidate to create a permission toward a remote address, with completion,
 * failure and success callbacks. ICECheckThread builds one per relayed pair, sets the success and
 * failure callbacks, stores the pair as a dynamic value, and passes it to createPermission.
 */
package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICECreatePermissionArgs extends Dynamic {

		private TransportAddress _remoteAddress;

		private SingleAction<ICECreatePermissionCompleteArgs> _onComplete;

		private SingleAction<ICECreatePermissionFailureArgs> _onFailure;

		private SingleAction<ICECreatePermissionSuccessArgs> _onSuccess;

		/**
		 * A null remote address throws here, so every instance starts with one; setRemoteAddress
		 * can still replace it later, even with null.
		 */
		public ICECreatePermissionArgs(TransportAddress remoteAddress) throws Exception {
			if (remoteAddress == null) throw new Exception(NativeBridge.getString(17010));

			this.setRemoteAddress(remoteAddress);
		}

		public SingleAction<ICECreatePermissionCompleteArgs> getOnComplete() {
			return this._onComplete;
		}

		public SingleAction<ICECreatePermissionFailureArgs> getOnFailure() {
			return this._onFailure;
		}

		public SingleAction<ICECreatePermissionSuccessArgs> getOnSuccess() {
			return this._onSuccess;
		}

		public TransportAddress getRemoteAddress() {
			return this._remoteAddress;
		}

		public void setOnComplete(SingleAction<ICECreatePermissionCompleteArgs> value) {
			this._onComplete = value;
		}

		public void setOnFailure(SingleAction<ICECreatePermissionFailureArgs> value) {
			this._onFailure = value;
		}

		public void setOnSuccess(SingleAction<ICECreatePermissionSuccessArgs> value) {
			this._onSuccess = value;
		}

		public void setRemoteAddress(TransportAddress value) {
			this._remoteAddress = value;
		}
}
