// Stands in for a renamed library holder of the screen a loaded image belongs to.
package threading;

public class ThreadHolder {
}
