/*
 * Describes one RTP media format by payload type, encoding name, clock rate and optional encoding
 * parameters. The setters are private and called only from the constructor, so values can't change
 * after creation. The shorter constructors chain to the full one, so new ICEMediaFormat(0, name)
 * gets clock rate 0 and null parameters.
 */
package fm.icelink;

class ICEMediaFormat {

		private int _rtpPayloadType;

		private String _encodingName;

		private long _clockRate;

		private String _encodingParameters;

		public ICEMediaFormat(int rtpPayloadType, String encodingName) {
			this(rtpPayloadType, encodingName, 0);
		}

		public ICEMediaFormat(int rtpPayloadType, String encodingName, long clockRate) {
			this(rtpPayloadType, encodingName, clockRate, null);
		}

		public ICEMediaFormat(int rtpPayloadType, String encodingName, long clockRate, String encodingParameters) {
			this.setRtpPayloadType(rtpPayloadType);
			this.setEncodingName(encodingName);
			this.setClockRate(clockRate);
			this.setEncodingParameters(encodingParameters);
		}

		private void setClockRate(long value) {
			this._clockRate = value;
		}

		private void setEncodingName(String value) {
			this._encodingName = value;
		}

		private void setEncodingParameters(String value) {
			this._encodingParameters = value;
		}

		private void setRtpPayloadType(int value) {
			this._rtpPayloadType = value;
		}

		public long getClockRate() {
			return this._clockRate;
		}

		public String getEncodingName() {
			return this._encodingName;
		}

		public String getEncodingParameters() {
			return this._encodingParameters;
		}

		public int getRtpPayloadType() {
			return this._rtpPayloadType;
		}
}
