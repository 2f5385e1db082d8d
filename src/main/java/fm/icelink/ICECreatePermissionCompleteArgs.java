/*
 * Result for the permission completion callback, holding the remote address that only package code
 * can set.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreatePermissionCompleteArgs extends Dynamic {

		private TransportAddress _remoteAddress;

		public ICECreatePermissionCompleteArgs() {
		}

		public TransportAddress getRemoteAddress() {
			return this._remoteAddress;
		}

		void setRemoteAddress(TransportAddress value) {
			this._remoteAddress = value;
		}
}
