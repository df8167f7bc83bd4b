// Stands in for dagger's Provider as the renamed DivKit component code names it.
package app.di;

public interface InstanceProvider {
    Object get();
}
