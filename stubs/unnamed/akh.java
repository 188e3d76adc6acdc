// Stand-in for the ad network's ad request (the real SDK is not served): it carries nothing.
package unnamed;

public class akh {

    public static class a {
        public akh a() {
            return new akh();
        }
    }
}
