// Stand-in for the ad network's interstitial (the real SDK is not served): no network; a load
// succeeds at once, and a show reports opened and closed.
package unnamed;

import android.content.Context;

public class akm {
    public String adUnitId;
    public int shows;
    private boolean loaded;
    private akf listener = new akf() {
    };

    public akm(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(akf listener) {
        this.listener = listener;
    }

    public void a(akh request) {
        loaded = true;
        listener.a();
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        shows++;
        listener.b();
        listener.c();
    }
}
