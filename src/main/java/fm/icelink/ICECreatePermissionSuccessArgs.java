/*
 * Result for the permission success callback, holding the remote address; ICECheckThread reacts by
 * starting the pair's binding check.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreatePermissionSuccessArgs extends Dynamic {

		private TransportAddress _remoteAddress;

		public ICECreatePermissionSuccessArgs() {
		}

		public TransportAddress getRemoteAddress() {
			return this._remoteAddress;
		}

		void setRemoteAddress(TransportAddress value) {
			this._remoteAddress = value;
		}
}
