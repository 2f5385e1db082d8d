/*
 * Transfer details built from object references rather than flat strings: a Beneficiary, a Sender
 * and a transfer ID. It is tagged INTERNAL_TRANSFER_DETAILS, the same tag InternalTransferDetails
 * uses.
 */
package com.talvenia.selravio.data.models.transactiontype;

import com.talvenia.selravio.data.models.transfer.Beneficiary;

public class InternalTransferCartDetails extends TransactionType {

	/**
	 * Java serialization writes these references too, so a non-null beneficiary or sender must be
	 * serializable.
	 */
	private Beneficiary beneficiary;
	private Sender sender;
	private String transferId;

	public Beneficiary getBeneficiary() {
		return beneficiary;
	}

	public Sender getSender() {
		return sender;
	}

	public String getTransferId() {
		return transferId;
	}

	@Override
	public Type getType() {
		return Type.INTERNAL_TRANSFER_DETAILS;
	}

	public void setBeneficiary(Beneficiary beneficiary) {
		this.beneficiary = beneficiary;
	}

	public void setSender(Sender sender) {
		this.sender = sender;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}

}
