/*
 * Holds two string constants, both computed once when the class initialises.
 */
package com.caltalio.lib.traclytics;

public final class StringConstants {
    /**
     * An anonymous object's toString fills a 39-byte array and turns it into a String with the
     * platform default charset. It runs once, during class initialisation, and its result becomes
     * the stored constant.
     */
    public static final String constantValue = new Object() {
        int seed;

        @Override
        public String toString() {
            // Each entry is a constant int shifted right by >>>, which fills with zero bits rather
            // than copying the sign bit. The (byte) cast then keeps only the low eight bits, so
            // every higher bit of the shifted value is dropped.
            byte[] bArr = new byte[39];
            bArr[0] = (byte) (1422403979 >>> 13);
            bArr[1] = (byte) (188086565 >>> 2);
            bArr[2] = (byte) (-720945834 >>> 7);
            bArr[3] = (byte) (375505773 >>> 16);
            bArr[4] = (byte) (1394793578 >>> 24);
            bArr[5] = (byte) (1947302303 >>> 8);
            bArr[6] = (byte) (-232314512 >>> 19);
            bArr[7] = (byte) (357898063 >>> 4);
            bArr[8] = (byte) (1364548036 >>> 6);
            bArr[9] = (byte) (19701881 >>> 18);
            bArr[10] = (byte) (1490408536 >>> 14);
            bArr[11] = (byte) (1710369885 >>> 5);
            bArr[12] = (byte) (-691455641 >>> 2);
            bArr[13] = (byte) (1440193438 >>> 7);
            bArr[14] = (byte) (1272157837 >>> 6);
            bArr[15] = (byte) (-427063162 >>> 21);
            bArr[16] = (byte) (254029445 >>> 15);
            bArr[17] = (byte) (-417745395 >>> 15);
            bArr[18] = (byte) (1319636115 >>> 5);
            bArr[19] = (byte) (-37016838 >>> 18);
            bArr[20] = (byte) (233914632 >>> 2);
            bArr[21] = (byte) (124263049 >>> 20);
            bArr[22] = (byte) (2089841619 >>> 14);
            bArr[23] = (byte) (-1034369426 >>> 4);
            bArr[24] = (byte) (-1935733970 >>> 5);
            bArr[25] = (byte) (1871004313 >>> 3);
            bArr[26] = (byte) (191301977 >>> 13);
            bArr[27] = (byte) (1244236604 >>> 11);
            bArr[28] = (byte) (1409921698 >>> 7);
            bArr[29] = (byte) (1124181393 >>> 2);
            bArr[30] = (byte) (342692501 >>> 17);
            bArr[31] = (byte) (-511803968 >>> 18);
            bArr[32] = (byte) (1104376417 >>> 14);
            bArr[33] = (byte) (1055299560 >>> 9);
            bArr[34] = (byte) (-1461540277 >>> 3);
            bArr[35] = (byte) (2121355484 >>> 16);
            bArr[36] = (byte) (-1161753918 >>> 23);
            bArr[37] = (byte) (-901638392 >>> 19);
            this.seed = -1697878941;
            bArr[38] = (byte) (-1697878941 >>> 22);
            // new String(byte[]) decodes with the default charset, so bytes that are invalid in
            // that charset are replaced rather than raising an error.
            return new String(bArr);
        }
    }.toString();

    /** The Places/Maps API key, from the setting traclytics.maps.key (never a key held in the code). */
    public static final String MAP_API_KEY = System.getProperty("traclytics.maps.key", "");
}
