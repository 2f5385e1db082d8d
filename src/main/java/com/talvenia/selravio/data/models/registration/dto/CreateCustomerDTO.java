package com.talvenia.selravio.data.models.registration.dto;

import java.io.Serializable;

/**
 * Base of the customer request bodies (NewCustomerDTO, MigrateCommunityUserDTO), which add the consent keys.
 */
public class CreateCustomerDTO implements Serializable {
}
