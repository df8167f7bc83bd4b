// Stands in for a renamed library holder of a component's instance and owner (dagger component, ViewPager2's accessibility provider).
package components;

public class ComponentHolder {
    public Object instance;
    public Object owner;
}
