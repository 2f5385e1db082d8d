/*
 * Result for the permission failure callback: the exception and the remote address. ICECheckThread
 * puts the exception's message into its warning, then marks the pair Failed.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreatePermissionFailureArgs extends Dynamic {

		private Exception _exception;

		private TransportAddress _remoteAddress;

		public ICECreatePermissionFailureArgs() {
		}

		public Exception getException() {
			return this._exception;
		}

		public TransportAddress getRemoteAddress() {
			return this._remoteAddress;
		}

		void setException(Exception value) {
			this._exception = value;
		}

		void setRemoteAddress(TransportAddress value) {
			this._remoteAddress = value;
		}
}
