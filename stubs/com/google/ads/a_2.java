// Stand-in for the ad SDK's ad interface, under the short name the app calls; the real SDK is not served.
package com.google.ads;

public interface a_2 {
}
