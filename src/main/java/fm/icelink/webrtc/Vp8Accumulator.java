/*
 * Reassembles VP8 frames from RTP packets. Each packet becomes a fragment that records whether it
 * starts a partition, whether it carries the marker, its sequence number and its payload. A
 * fragment that is both first and last is returned at once. Other fragments are grouped by RTP
 * timestamp in a map until the group reports itself complete; the assembled bytes are then
 * returned and the entry removed. clearAged ages every pending group and drops the ones that are
 * too old.
 */
package fm.icelink.webrtc;

public class Vp8Accumulator {

    private java.util.HashMap<String, Vp8FragmentedPacket> _fragmentedPacketsMap = new java.util.HashMap<String, Vp8FragmentedPacket>();

    private Vp8Fragment extractFragment(fm.icelink.RTPPacket packet) {
        Vp8Packet vp8Packet = Vp8Packet.parseBytes(packet.getPayload());
        Vp8Fragment fragment = new Vp8Fragment();
        fragment.setFirst(vp8Packet.getStartOfPartition());
        fragment.setLast(packet.getMarker());
        fragment.setSequenceNumber(packet.getSequenceNumber());
        fragment.setData(vp8Packet.getPayload());
        return fragment;
    }

    public byte[] add(fm.icelink.RTPPacket packet) {
        Vp8Fragment fragment = extractFragment(packet);
        // A packet that both starts a partition and carries the marker is a whole frame, so the
        // map is not touched.
        if (fragment.getFirst() && fragment.getLast()) { //Single Packet
            return fragment.getData();
        }
        else {
            Vp8FragmentedPacket fragmentedPacket;

            // Every packet of one frame shares an RTP timestamp, so its decimal string keys the
            // pending group.
            String key = fm.LongExtensions.toString(packet.getTimestamp());
            fm.Holder<Vp8FragmentedPacket> fragmentedPacketOut = new fm.Holder<Vp8FragmentedPacket>(null);
            if (fm.HashMapExtensions.tryGetValue(_fragmentedPacketsMap, key, fragmentedPacketOut)) {
                fragmentedPacket = fragmentedPacketOut.getValue();
                fragmentedPacket.add(fragment);
                if (fragmentedPacket.getIsComplete()) {
                    fm.HashMapExtensions.remove(_fragmentedPacketsMap, key);
                    return fragmentedPacket.assemble();
                }
                else {
                    return null;
                }
            }
            else {
                // The first fragment seen for a timestamp only opens a group; completeness is
                // checked when later fragments arrive.
                fragmentedPacket = new Vp8FragmentedPacket(fragment);
                fm.HashMapExtensions.getItem(_fragmentedPacketsMap).put(key, fragmentedPacket);
                return null;
            }
        }
    }

    public int clearAged() {
        int agedCleared = 0;
        // Keys are copied first so entries can be removed from the map while walking them.
        java.util.ArrayList<String> tmppktags = new java.util.ArrayList<String>();
        for (String key : fm.HashMapExtensions.getKeys(_fragmentedPacketsMap)) {
            tmppktags.add(key);
        }
        for (String key : tmppktags) {
            Vp8FragmentedPacket fragmentedPacket = fm.HashMapExtensions.getItem(_fragmentedPacketsMap).get(key);
            // Each call ages every entry by one; with the default maximum age of 2, a group is
            // dropped on the second clearAged call after it was created.
            fragmentedPacket.increaseAge();
            if (fragmentedPacket.getIsAged()) {
                fm.HashMapExtensions.remove(_fragmentedPacketsMap, key);
                agedCleared += 1;
            }
        }
        return agedCleared;
    }
}
