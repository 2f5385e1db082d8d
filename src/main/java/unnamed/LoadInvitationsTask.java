package unnamed;

public class LoadInvitationsTask {
}
