/*
 * Carries one local ICE candidate; unlike the other argument types here it does not extend
 * Dynamic.
 */
package fm.icelink;

class ICELocalCandidateArgs {

		private ICECandidate _candidate;

		public ICELocalCandidateArgs() {
		}

		public ICECandidate getCandidate() {
			return this._candidate;
		}

		void setCandidate(ICECandidate value) {
			this._candidate = value;
		}
}
