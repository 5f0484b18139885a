// Stand-in for Audience Network (an ad service, not rebuilt).
package com.facebook.ads;

/**
 * Carries nothing in this stub, unlike Audience Network's AdError, which gives getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
