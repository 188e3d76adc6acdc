// Stand-in for the colour picker's on-selected listener (the picker library is not served).
package unnamed;

public interface abg {
    void a(int selectedColor);
}
