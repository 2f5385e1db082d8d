package com.talvenia.selravio.data.models.beneficiary;

public class AddressBookBeneficiaryAttributes {
}
