// Stand-in for the second ad network's ad type (its SDK is not served whole).
package com.facebook.ads;

public interface Ad {
}
