// Stands in for dagger's Provider as the renamed component code implements it.
package inject;

public interface InstanceProvider {
    Object get();
}
