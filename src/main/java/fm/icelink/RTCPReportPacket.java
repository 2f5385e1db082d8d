/*
 * Shared state for RTCP report packets: the sender's synchronization source and an array of report
 * blocks, with single-block accessors layered over that array.
 */
package fm.icelink;

import fm.ArrayExtensions;

public abstract class RTCPReportPacket extends RTCPPacket {
	protected RTCPReportPacket() {
	}
	
	private RTCPReportBlock[] _reportBlocks;
	public RTCPReportBlock[] getReportBlocks() {
		return _reportBlocks;
	}
	public void setReportBlocks(RTCPReportBlock[] value) {
		_reportBlocks = value;
	}
	
	/**
	 * Returns the first block, or null when the array is null or empty; any further blocks are
	 * ignored.
	 */
	public RTCPReportBlock getReportBlock() {
		RTCPReportBlock reportBlock = null;
		
		RTCPReportBlock[] reportBlocks = this.getReportBlocks();
		if (reportBlocks != null && ArrayExtensions.getLength(reportBlocks) > 0) {
			reportBlock = reportBlocks[0];
		}
		
		return reportBlock;
	}
	/**
	 * Replaces the whole array: null clears it to null, anything else becomes a one-element array.
	 */
	public void setReportBlock(RTCPReportBlock value) {
		if (value == null) {
			this.setReportBlocks(null);
		}
		else {
			this.setReportBlocks(new RTCPReportBlock[] { value });
		}
	}
	
	private long _synchronizationSource;
	public long getSynchronizationSource() {
		return _synchronizationSource;
	}
	public void setSynchronizationSource(long value) {
		_synchronizationSource = value;
	}
}
