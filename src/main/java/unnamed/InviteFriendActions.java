package unnamed;

/**
 * Actions an invite screen calls on its presenter: reading the own and contact phone numbers,
 * building the invite text, validating input, and checking and then sending an invitation.
 */
public interface InviteFriendActions {
    String getOwnPhone();
    String buildInviteText(String phone);
    void validateInvite(String phone, String name);
    void checkInvitation(String country, String template, CharSequence name, String phone, String inviterId);

    String getContactPhone();
    void setContactName(String name);
    String getContactName();
    PhonePrefixMap<String, Integer> getPhonePrefixes();
    boolean hasContact();
}
