package unnamed;

public interface ShortTermLoanRealmInterface {
}
