/*
 * Result for the create completion callback: the media streams plus the TURN username, realm and
 * password. Getters are public but setters are package-private, so only code in fm.icelink fills
 * them, and unset fields stay null.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreateCompleteArgs extends Dynamic {

		private ICEMediaStream[] _mediaStreams;

		private String _turnPassword;

		private String _turnRealm;

		private String _turnUsername;

		public ICECreateCompleteArgs() {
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
