package unnamed;

public class CheckInvitationTask {
}
