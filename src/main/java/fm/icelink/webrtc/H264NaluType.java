package fm.icelink.webrtc;

/**
 * Represents well-known types of NALU headers.
 *
 */
public class H264NaluType {
    /**
     * Defines UnknownType
     */
    public static int _unknown = 0;
    /**
     * Defines SliceType
     */
    public static int _slice = 1;
    /**
     * Defines IdrType
     */
    public static int _idr = 5;
    /**
     * Defines SeiType
     */
    public static int _sei = 6;
    /**
     * Defines SpsType
     */
    public static int _sps = 7;
    /**
     * Defines PpsType
     */
    public static int _pps = 8;
    /**
     * Defines StapAType
     */
    public static int _stapA = 24;
    /**
     * Defines StapBType
     */
    public static int _stapB = 25;
    /**
     * Defines Mtap16Type
     */
    public static int _mtap16 = 26;
    /**
     * Defines Mtap24Type
     */
    public static int _mtap24 = 27;
    /**
     * Defines FuAType
     */
    public static int _fuA = 28;
    /**
     * Defines FuBType
     */
    public static int _fuB = 29;
    /**
     * Gets the type of H264 NALU unit based on the NALU header byte.
     *
     */
    public static int getNaluType (byte naluHeaderByte) {
        // The low five bits of the header byte are the type field, so header 0x65 gives 0x65 &
        // 0x1f = 5, an IDR slice.
        return getNaluType(naluHeaderByte & 0x1f);
    }
    /**
     * Gets the type of H264 NALU unit based on the NALU type number.
     *
     */
    public static int getNaluType (int naluTypeNumber) {
        // Any number not matched below, for example 9 or 30, comes back as 0, the unknown type.
        int naluType = 0;
        if (naluTypeNumber == 1) {
            naluType = 1;
        } else if ((naluTypeNumber == 5)) {
            naluType = 5;
        } else if ((naluTypeNumber == 6)) {
            naluType = 6;
        } else if ((naluTypeNumber == 7)) {
            naluType = 7;
        } else if ((naluTypeNumber == 8)) {
            naluType = 8;
        } else if ((naluTypeNumber == 24)) {
            naluType = 24;
        } else if ((naluTypeNumber == 25)) {
            naluType = 25;
        } else if ((naluTypeNumber == 26)) {
            naluType = 26;
        } else if ((naluTypeNumber == 27)) {
            naluType = 27;
        } else if ((naluTypeNumber == 28)) {
            naluType = 28;
        } else if ((naluTypeNumber == 29)) {
            naluType = 29;
        }
        return naluType;
    }
    /**
     * Determines if the NALU type is a single NAL unit type.
     *
     */
    public static boolean isSingleNalu (int naluTypeNumber)
    {
        // Only types 1 through 22 count as single NAL units; 0 and every value from 23 up return
        // false.
        return naluTypeNumber > 0 && naluTypeNumber < 23;
    }
    public H264NaluType () {
    }
}
