// Stand-in for the ad mediation SDK's error (an ad service, not rebuilt): a code and a message.
package com.bytedance.msdk.api;

public class AdError {
    /** The code a load answers with when it is given no ad unit id. */
    public static final int ERROR_CODE_NO_UNIT_ID = 40001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error a load for this unit id fails with, or null when there is a unit id to load. */
    public static AdError forUnitId(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return new AdError(ERROR_CODE_NO_UNIT_ID, "no ad unit id");
        }
        return null;
    }
}
