// Stand-in for the maker's JNI library (com.roworkshop.ro.natives, no source and no binary to be had).
// It hands the bytes through unchanged: procpacketrecv returns the data it is given, procpacketsend copies
// the seal state into the output block (which stays as it is when there is no state).
package com.roworkshop.ro;

public final class natives {
    private natives() {
    }

    public static byte[] procpacketrecv(byte[] key, int keyLength, byte[] state, byte[] data, int offset) {
        return data;
    }

    public static int procpacketsend(byte[] key, int keyLength, byte[] state, byte[] out, int offset) {
        if (state == null) return 0;
        int n = Math.min(state.length, out.length - offset);
        System.arraycopy(state, 0, out, offset, n);
        return n;
    }
}
