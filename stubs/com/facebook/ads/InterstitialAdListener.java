// Stand-in for the second ad network's listener (its SDK is not served): a() displayed,
// b() dismissed, c() loaded, d() clicked, e() impression logged.
package com.facebook.ads;

public interface InterstitialAdListener {
    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void onError(Ad ad, AdError adError);

    void d(Ad ad);

    void e(Ad ad);
}
