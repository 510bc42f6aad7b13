// Stand-in for the ad SDK's error code, under the short name the app calls; the real SDK is not served.
package com.google.ads;

public enum e_2 {
}
