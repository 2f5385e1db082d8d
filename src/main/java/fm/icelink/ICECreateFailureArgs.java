/*
 * Result for the create failure callback: the exception raised, plus the same media streams and
 * TURN username, realm and password that the completion result carries. Setters are
 * package-private, so only code in this package fills it, and callers read through public getters.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreateFailureArgs extends Dynamic {

		private Exception _exception;

		private ICEMediaStream[] _mediaStreams;

		private String _turnPassword;

		private String _turnRealm;

		private String _turnUsername;

		public ICECreateFailureArgs() {
		}

		public Exception getException() {
			return this._exception;
		}

		public ICEMediaStream[] getMediaStreams() {
			return this._mediaStreams;
		}

		public String getTurnPassword() {
			return this._turnPassword;
		}

		public String getTurnRealm() {
			return this._turnRealm;
		}

		public String getTurnUsername() {
			return this._turnUsername;
		}

		void setException(Exception value) {
			this._exception = value;
		}

		void setMediaStreams(ICEMediaStream[] value) {
			this._mediaStreams = value;
		}

		void setTurnPassword(String value) {
			this._turnPassword = value;
		}

		void setTurnRealm(String value) {
			this._turnRealm = value;
		}

		void setTurnUsername(String value) {
			this._turnUsername = value;
		}
}
