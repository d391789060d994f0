/*
 * Holds three permission name strings as compile-time constants in a nested class, so other code
 * can refer to them by field.
 */
package com.selnelor.dlna.dmp;

public final class Manifest {
    public final static class permission {
        public final static String RECV_DMP_PLAYER = "com.selnelor.dlna.RECV_DMP_PLAYER";
        public final static String SEND_DMP_PLAYER = "com.selnelor.dlna.SEND_DMP_PLAYER";

        public final static String DMP_NETWORK_BROADCAST = "com.selnelor.dlna.DMP_NETWORK_BROADCAST";
    }

}
