// Stand-in for fm.icelink.SCTPStates of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Association states as ICESctpManager numbers them: 1 CLOSED, 2 COOKIE_WAIT, 3 COOKIE_ECHOED, 4 ESTABLISHED,
 *  5 SHUTDOWN_PENDING, 6 SHUTDOWN_SENT, 7 SHUTDOWN_RECEIVED, 8 SHUTDOWN_ACK_SENT (RFC 4960, section 4). */
class SCTPStates
{
    /** New DATA goes out only while established, or pending/received shutdown still flushes it (RFC 4960, 9.2). */
    public static boolean canSendDataChunksInState(int state)
    {
        return state == 4 || state == 5 || state == 7;
    }
}
