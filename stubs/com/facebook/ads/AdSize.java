// Stand-in for Facebook Audience Network's AdSize: the banner size the code asks for.
package com.facebook.ads;

/**
 * Here AdSize is an enum; in the Audience Network SDK it is a class whose sizes are static
 * constants.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
