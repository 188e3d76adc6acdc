// Stand-in for the second ad network's error (its SDK is not served whole).
package com.facebook.ads;

public class AdError {
}
