// Stand-in for the ad network's listener (the real SDK is not served): a() loaded, b() opened, c() closed.
package unnamed;

public abstract class akf {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
