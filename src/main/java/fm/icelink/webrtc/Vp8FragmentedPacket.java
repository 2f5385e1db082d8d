package fm.icelink.webrtc;

/**
 * Holds a frame's fragments kept sorted by sequence number.
 */
public class Vp8FragmentedPacket {
    
    private java.util.ArrayList<Vp8Fragment> _fragments = new java.util.ArrayList<Vp8Fragment>();

    /**
     * Shared by every instance; changing it affects all pending frames.
     */
    private static int __maxAge = 2;
    public static int getMaxAge() {
        return __maxAge;
    }
    public static void setMaxAge(int value) {
        __maxAge = value;
    }
    
    private int _age = 0;
    
    public Vp8FragmentedPacket(Vp8Fragment firstFragment) {
        add(firstFragment);
    }
    
    public void add(Vp8Fragment fragment) {
        Vp8Fragment frag;
        for (int i=0; i<fm.ArrayListExtensions.getCount(_fragments); i++) {
            frag = fm.ArrayListExtensions.getItem(_fragments).get(i);
            // Inserts before the first later sequence number (allowing for 16-bit wrap), so arrival order does not matter;
            // equal numbers go after the existing one, so a duplicate stays in the list.
            if (isBefore(fragment.getSequenceNumber(), frag.getSequenceNumber())) {
                fm.ArrayListExtensions.insert(_fragments, i, fragment);
                return;
            }
        }
        _fragments.add(fragment);
    }
    
    private static boolean isBefore(long a, long b) {
        return ((a - b) & 0xFFFF) >= 0x8000;
    }
    
    /**
     * Complete only when the first fragment starts the partition, the last has the marker, and
     * sequence numbers step by exactly one with no gaps, for example 10, 11, 12.
     */
    public boolean getIsComplete() {
        if (fm.ArrayListExtensions.getItem(_fragments).get(0).getFirst()) {
            if (fm.ArrayListExtensions.getItem(_fragments).get(fm.ArrayListExtensions.getCount(_fragments) - 1).getLast()) {
                long lastSequenceNumber = -1;
                for (Vp8Fragment fragment : _fragments) {
                    if (lastSequenceNumber == -1) {
                        lastSequenceNumber = fragment.getSequenceNumber();
                    }
                    else {
                        // A +1 comparison modulo the 16-bit range, so a frame whose numbers wrap past
                        // the top of the range can still count as complete.
                        if (((lastSequenceNumber + 1) & 0xFFFF) != (fragment.getSequenceNumber() & 0xFFFF)) {
                            return false;
                        }
                        lastSequenceNumber = fragment.getSequenceNumber();
                    }
                }                    
                return true;
            }
        }
        return false;
    }
    
    /**
     * Concatenates fragment payloads in sequence order.
     */
    public byte[] assemble() {
        int totalLen = 0;
        for (Vp8Fragment fragment : _fragments) {
            totalLen += fragment.getData().length;
        }
        byte[] data = new byte[totalLen];
        int index = 0;
        for (Vp8Fragment fragment : _fragments) {
            byte[] fd = fragment.getData();
            int fl = fd.length;
            fm.BitAssistant.copy(fd, 0, data, index, fl);
            index += fl;
        }
        return data;
    }
    
    public void increaseAge() {
        _age++;
    }
    
    public boolean getIsAged() {
        return _age >= getMaxAge();
    }
}
