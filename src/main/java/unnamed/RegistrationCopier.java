/*
 * Builds new Registration objects field by field, from another Registration or from a
 * ResponseCreateCustomer. Each method creates a fresh Registration and a fresh Address for the
 * previous address, so the result never shares that Address with its source and never has a null
 * previous address. The methods differ in which fields they carry. copyRegistration takes the full
 * set, fromCustomerResponse leaves out the password, title, verification token and every boolean
 * except newsletter, and copyRegistrationBasic leaves out the names, birthday, email, id and
 * password.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Address;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.ResponseCreateCustomer;

import app.strings.NativeBridge;

public class RegistrationCopier {

    /**
     * A null origin throws NullPointerException at the first getter; all other fields are taken
     * from it one setter call at a time.
     */
    public static Registration copyRegistration(Registration origin) {

        Registration dest = new Registration();
        dest.setAdditional_first_name(origin.getAdditional_first_name());
        dest.setAdr_businessphone(origin.getAdr_businessphone());
        dest.setAdr_city(origin.getAdr_city());
        dest.setAdr_country(origin.getAdr_country());
        dest.setAdr_fax(origin.getAdr_fax());
        dest.setAdr_mobile(origin.getAdr_mobile());
        dest.setAdr_post_code(origin.getAdr_post_code());
        dest.setAdr_phone(origin.getAdr_phone());
        dest.setAdr_street(origin.getAdr_street());
        dest.setAdr_street_number(origin.getAdr_street_number());
        dest.setAffiliate_uid(origin.getAffiliate_uid());
        dest.setBirthday(origin.getBirthday());
        dest.setBirthplace(origin.getBirthplace());
        dest.setEmail(origin.getEmail());
        dest.setFirst_name(origin.getFirst_name());
        dest.setGender(origin.getGender());
        // The id is carried over here, which copyRegistrationBasic does not do.
        dest.setId(origin.getId());
        dest.setId_card_number(origin.getId_card_number());
        dest.setId_card_registration_city(origin.getId_card_registration_city());
        dest.setId_card_valid_until(origin.getId_card_valid_until());
        dest.setAdr_fax(origin.getAdr_fax());
        dest.setLast_name(origin.getLast_name());
        dest.setMaiden_name(origin.getMaiden_name());
        dest.setMarital_status(origin.getMarital_status());
        dest.setNationality(origin.getNationality());
        dest.setNick(origin.getNick());
        dest.setOccupation(origin.getOccupation());
        // The password is copied only by this method, not by the other two.
        dest.setPassword(origin.getPassword());
        dest.setReligion(origin.getReligion());
        dest.setPersonal_tax_no(origin.getPersonal_tax_no());
        dest.setPersonal_tax_no_country(origin.getPersonal_tax_no_country());
        dest.setTitle(origin.getTitle());
        // All six boolean flags are read through their is-getters and copied in this method.
        dest.setNewsletter(origin.isNewsletter());
        dest.setOwn_interest(origin.isOwn_interest());
        dest.setPrivacy_policy(origin.isPrivacy_policy());
        dest.setTos(origin.isTos());
        dest.setUs_citizen(origin.isUs_citizen());
        dest.setUs_tax_payer(origin.isUs_tax_payer());
        dest.setVerification_token(origin.getVerification_token());
        dest.setAdr_residence_since(origin.getAdr_residence_since());

        // A new Address is always created; when origin has no previous address, the copy keeps
        // this empty Address instead of null.
        Address previous = new Address();
        // When a previous address exists, its five fields are copied one by one into the new
        // Address.
        if (origin.getPrevious_address() != null) {
            previous.setCity(origin.getPrevious_address().getCity());
            previous.setCountry(origin.getPrevious_address().getCountry());
            previous.setStreet(origin.getPrevious_address().getStreet());
            previous.setStreet_nr(origin.getPrevious_address().getStreet_nr());
            previous.setZip(origin.getPrevious_address().getZip());
        }
        dest.setPrevious_address(previous);


        // Logs the copied first name under a looked-up tag.
        DebugLog.debug(NativeBridge.lookupString(14018), dest.getFirst_name());
        return dest;
    }

    /**
     * Static converting of containers
     */
    public static Registration fromCustomerResponse(ResponseCreateCustomer customer) {

        // A null customer throws NullPointerException. Fields the response does not supply, such
        // as password and title, keep whatever a new Registration starts with.
        Registration reg = new Registration();
        reg.setAdditional_first_name(customer.getAdditional_first_name());
        reg.setAdr_businessphone(customer.getAdr_businessphone());
        reg.setAdr_city(customer.getAdr_city());
        reg.setAdr_country(customer.getAdr_country());
        reg.setAdr_fax(customer.getAdr_fax());
        reg.setAdr_mobile(customer.getAdr_mobile());
        reg.setAdr_post_code(customer.getAdr_post_code());
        reg.setAdr_phone(customer.getAdr_phone());
        reg.setAdr_street(customer.getAdr_street());
        reg.setAdr_street_number(customer.getAdr_street_number());
        reg.setAffiliate_uid(customer.getAffiliate_uid());
        reg.setBirthday(customer.getBirthday());
        reg.setBirthplace(customer.getBirthplace());
        reg.setEmail(customer.getEmail());
        reg.setFirst_name(customer.getFirst_name());
        reg.setGender(customer.getGender());
        reg.setId(customer.getId());
        reg.setId_card_number(customer.getId_card_number());
        reg.setId_card_registration_city(customer.getId_card_registration_city());
        reg.setId_card_valid_until(customer.getId_card_valid_until());
        reg.setAdr_fax(customer.getAdr_fax());
        reg.setLast_name(customer.getLast_name());
        reg.setMaiden_name(customer.getMaiden_name());
        reg.setMarital_status(customer.getMarital_status());
        reg.setNationality(customer.getNationality());
        reg.setNick(customer.getNick());
        reg.setOccupation(customer.getOccupation());
        reg.setReligion(customer.getReligion());
        reg.setPersonal_tax_no(customer.getPersonal_tax_no());
        reg.setPersonal_tax_no_country(customer.getPersonal_tax_no_country());

        // Newsletter is the only boolean taken from the response; the other flags keep their
        // initial values.
        reg.setNewsletter(customer.isNewsletter());
        reg.setAdr_residence_since(customer.getAdr_residence_since());

        // Same rule as in copyRegistration: the result always gets a new Address, filled only when
        // the response has a previous address.
        Address previous = new Address();
        if (customer.getPrevious_address() != null) {
            previous.setCity(customer.getPrevious_address().getCity());
            previous.setCountry(customer.getPrevious_address().getCountry());
            previous.setStreet(customer.getPrevious_address().getStreet());
            previous.setStreet_nr(customer.getPrevious_address().getStreet_nr());
            previous.setZip(customer.getPrevious_address().getZip());
        }
        reg.setPrevious_address(previous);

        return reg;
    }


    /**
     * Copies like copyRegistration, but leaves the first name, additional first name, last name,
     * birthday, email, id and password at the values of a new Registration.
     */
    public static Registration copyRegistrationBasic(Registration origin) {

        Registration dest = new Registration();
        dest.setAdr_businessphone(origin.getAdr_businessphone());
        dest.setAdr_city(origin.getAdr_city());
        dest.setAdr_country(origin.getAdr_country());
        dest.setAdr_fax(origin.getAdr_fax());
        dest.setAdr_mobile(origin.getAdr_mobile());
        dest.setAdr_post_code(origin.getAdr_post_code());
        dest.setAdr_phone(origin.getAdr_phone());
        dest.setAdr_street(origin.getAdr_street());
        dest.setAdr_street_number(origin.getAdr_street_number());
        dest.setAffiliate_uid(origin.getAffiliate_uid());
        dest.setBirthplace(origin.getBirthplace());
        dest.setGender(origin.getGender());
        dest.setId_card_number(origin.getId_card_number());
        dest.setId_card_registration_city(origin.getId_card_registration_city());
        dest.setId_card_valid_until(origin.getId_card_valid_until());
        dest.setAdr_fax(origin.getAdr_fax());
        dest.setMaiden_name(origin.getMaiden_name());
        dest.setMarital_status(origin.getMarital_status());
        dest.setNationality(origin.getNationality());
        dest.setNick(origin.getNick());
        dest.setOccupation(origin.getOccupation());
        dest.setReligion(origin.getReligion());
        dest.setPersonal_tax_no(origin.getPersonal_tax_no());
        dest.setPersonal_tax_no_country(origin.getPersonal_tax_no_country());
        dest.setTitle(origin.getTitle());
        dest.setNewsletter(origin.isNewsletter());
        dest.setOwn_interest(origin.isOwn_interest());
        dest.setPrivacy_policy(origin.isPrivacy_policy());
        dest.setTos(origin.isTos());
        dest.setUs_citizen(origin.isUs_citizen());
        dest.setUs_tax_payer(origin.isUs_tax_payer());
        // The verification token is still carried over even though the identity fields are not.
        dest.setVerification_token(origin.getVerification_token());
        dest.setAdr_residence_since(origin.getAdr_residence_since());

        // The previous address follows the same rule: a new Address every time, filled only when
        // origin has one.
        Address previous = new Address();
        if (origin.getPrevious_address() != null) {
            previous.setCity(origin.getPrevious_address().getCity());
            previous.setCountry(origin.getPrevious_address().getCountry());
            previous.setStreet(origin.getPrevious_address().getStreet());
            previous.setStreet_nr(origin.getPrevious_address().getStreet_nr());
            previous.setZip(origin.getPrevious_address().getZip());
        }
        dest.setPrevious_address(previous);


        // The logged first name is whatever a new Registration starts with, because this method
        // does not copy it.
        DebugLog.debug(NativeBridge.lookupString(14019), dest.getFirst_name());
        return dest;
    }


}
