/*
 * Result for the create success callback: the media streams, the OfferAnswer produced, and the
 * TURN username, realm and password. It alone of the create results carries an OfferAnswer.
 * Setters are package-private, so values are filled by code in fm.icelink and read through public
 * getters.
 */
package fm.icelink;

import fm.Dynamic;

class ICECreateSuccessArgs extends Dynamic {

		private ICEMediaStream[] _mediaStreams;

		private OfferAnswer _offerAnswer;

		private String _turnPassword;

		private String _turnRealm;

		private String _turnUsername;

		public ICECreateSuccessArgs() {
		}

		public ICEMediaStream[] getMediaStreams() {
			return this._mediaStreams;
		}

		public OfferAnswer getOfferAnswer() {
			return this._offerAnswer;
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

		void setOfferAnswer(OfferAnswer value) {
			this._offerAnswer = value;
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
