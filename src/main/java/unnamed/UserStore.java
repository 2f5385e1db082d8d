package unnamed;

public class UserStore {
}
