/*
 * Abstract base that only stores an integer local preference, which is zero until
 * setLocalPreference is called.
 */
package fm.icelink;

abstract class ICEMessageBroker {

		private int _localPreference;

		public int getLocalPreference() {
			return this._localPreference;
		}

		public void setLocalPreference(int value) {
			this._localPreference = value;
		}

		protected ICEMessageBroker() {
		}
}
