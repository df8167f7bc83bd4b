// Stands in for DivKit's action handler an overflow menu item runs its actions through.
package E7;

public class j_2 {
}
