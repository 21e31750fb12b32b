/*
 * Builds error objects for the "GMA" domain. Each carries an error code from b_2, an optional
 * message and an argument array, all passed to h_2. The two static factories build a message from
 * the placement and repeat it as the last argument.
 */
package com.unity3d.scar.adapter.common;

public final class GmaAdsError extends h_2 {
    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * With only arguments given, the code defaults to SCAR_NOT_PRESENT and the message is null.
     */
    public GmaAdsError(Object... args) {
        super(b_2.SCAR_NOT_PRESENT, null, args);
    }

    public GmaAdsError(b_2 errorCode, String message, Object... args) {
      super(errorCode, message, args);
    }

    /**
     * The message names placementInfo.a, and the args array holds a, then b, then the finished
     * message. For example, an a of "x" gives "Cannot show ad that is not loaded for placement x".
     */
    public static GmaAdsError adNotLoaded(o9.c_2 placementInfo) {
        String adNotLoadedErrorMessage =
            String.format(
                "Cannot show ad that is not loaded for placement %s", placementInfo.a);

        Object[] args = {
          placementInfo.a,
          placementInfo.b,
          adNotLoadedErrorMessage
        };

        return new GmaAdsError(
                b_2.AD_NOT_LOADED_ERROR,
                adNotLoadedErrorMessage,
                args);
    }

    /**
     * Uses the same argument layout as adNotLoaded, but with QUERY_NOT_FOUND_ERROR and a message
     * about missing query info metadata.
     */
    public static GmaAdsError queryNotFound(o9.c_2 placementInfo) {
        String queryInfoMissingErrorMessage =
                String.format("Missing queryInfoMetadata for ad %s", placementInfo.a);

        Object[] args = {
                placementInfo.a,
                placementInfo.b,
                queryInfoMissingErrorMessage
        };

        return new GmaAdsError(
                b_2.QUERY_NOT_FOUND_ERROR,
                queryInfoMissingErrorMessage,
                args);
    }
}
