package de.briritra.tracker;

/**
 * Outcome of a tracker operation.
 */
public enum NMAppResult {
	Success,
	Failure,
	InvalidState,
	TransmissionFailed,
	BufferDropped
}
