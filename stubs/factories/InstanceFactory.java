// Stands in for a renamed library factory of instances (a lazy creation callback).
package factories;

public interface InstanceFactory {
    Object create();
}
