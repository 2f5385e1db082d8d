package unnamed;

public class ReferFriendCheckTask {
}
