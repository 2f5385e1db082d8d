/*
 * Result for the disconnect completion callback: the reason and an exception, each null unless
 * package code sets it.
 */
package fm.icelink;

import fm.Dynamic;

class ICEDisconnectCompleteArgs extends Dynamic {

		private Exception _exception;

		private String _reason;

		public ICEDisconnectCompleteArgs() {
		}

		public Exception getException() {
			return this._exception;
		}

		public String getReason() {
			return this._reason;
		}

		void setException(Exception value) {
			this._exception = value;
		}

		void setReason(String value) {
			this._reason = value;
		}
}
