// Stands in for a renamed library view that an image is loaded into.
package app.renlador;

public interface ImageSlot {
}
