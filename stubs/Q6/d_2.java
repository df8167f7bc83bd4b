// Stands in for Kotlin's AbstractList in its renamed shape (its size as b()).
package Q6;

public abstract class d_2 {
    public abstract int b();

    public abstract Object get(int index);
}
