// Stand-in for the ad SDK's ad interface; the real SDK is not served.
package com.google.ads;

public interface Ad {
}
