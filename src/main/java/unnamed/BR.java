package unnamed;

/**
 * The binding variable ids of the app's layouts, in the order of DataBinderMapper's id-to-name
 * table: each id is the position of its name there (0 is "_all", any property).
 */
public class BR {
    /**
     * Ids are positions in the mapper's table, so adding or reordering a name shifts every later
     * id; BR and that table must change together.
     */
    public static final int _all = 0;
    public static final int account = 1;
    public static final int atm_limit = 2;
    public static final int contact = 3;
    public static final int creditCard = 4;
    public static final int customer = 5;
    public static final int daily_limit = 6;
    public static final int emailPhone = 7;
    public static final int issueNewCard = 8;
    public static final int loan = 9;
    public static final int message = 10;
    public static final int overdraft = 11;
    public static final int password = 12;
    public static final int recipient = 13;
    public static final int secureCode3D = 14;
    public static final int standingOrder = 15;
    public static final int telephone = 16;
    public static final int transaction = 17;
    public static final int transaction_limit = 18;
    public static final int viewModel = 19;
}
